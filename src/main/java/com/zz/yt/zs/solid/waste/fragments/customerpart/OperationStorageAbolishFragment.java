/*
 * Shows the detail of one inbound business batch as labelled rows, loaded by the batch number
 * passed in the bundle as "Code". initView starts the request through the presenter that
 * createModel's model backs, and getType gives the Gson type of the reply. setAdapterDate turns
 * the fetched records in mDate into rows for the adapter.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceOutAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.OperationStorageAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.OperationStorageAbolishModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OperationStorageAbolishFragment extends BaseProcessFragment<WasteProduceOutAbolishAdapter, DataBean<OperationDepositBean>, InfoItemBean, OperationStorageAbolishContract> {
    @Override
    protected WasteProduceOutAbolishAdapter getAdapter() {
        return new WasteProduceOutAbolishAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected void initView() {
        super.initView();
        // Asks for one page of up to 100 records of this batch; each record returned becomes one
        // line in the weight list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 100);
        map.put("currentPage", 1);
        map.put("batchNo", mBundle.getString("Code"));
        presenter.onGetMenu(getUrl(), map);
        mRecyclerView.setBackgroundResource(R.color.back_gray);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> ii = new ArrayList<>();
        if (mDate != null && mDate.getData() != null && mDate.getData().size() > 0) {
            ii.add(new InfoItemBean("基本信息", "", 0));
            ii.add(new InfoItemBean("危废名称", mDate.getData().get(0).getWasteName(), 1, false, false));
            ii.add(new InfoItemBean("危废类别", mDate.getData().get(0).getWasteType(), 1, false, false));
            ii.add(new InfoItemBean("类别名称", mDate.getData().get(0).getWasteTypeName(), 1, false, false));
            ii.add(new InfoItemBean("危废代码", mDate.getData().get(0).getWasteCode(), 1, false, false));
            ii.add(new InfoItemBean("危废转移联单", mDate.getData().get(0).getBillCode(), 1, false, false));
            ii.add(new InfoItemBean("单位", mDate.getData().get(0).getUnitCh(), 1, false, false));
            ii.add(new InfoItemBean("入库人", mDate.getData().get(0).getCreateUser(), 1, false, false));
            ii.add(new InfoItemBean("入库重量", "", 0));
            List<InfoItemBean> infoItemBeans = new ArrayList<>();
            // Weight and unit are joined with no space between them, so a weight of 3 with unit t
            // gives "3t".
            for (int i = 0; i < mDate.getData().size(); i++) {
                String ss = mDate.getData().get(i).getWasteWeight() + mDate.getData().get(i).getUnitCh();
                infoItemBeans.add(new InfoItemBean(ss, "", 0));
            }
            ii.add(new InfoItemBean("入库重量", "", 3, false, false, infoItemBeans, 0));
        }
        return ii;
    }

    @Override
    protected Type getType() {
        // The TypeToken subclass keeps the DataBean generic argument at runtime for parsing.
        return new TypeToken<DataBean<OperationDepositBean>>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<OperationDepositBean>, OperationStorageAbolishContract> createModel() {
        return new OperationStorageAbolishModel();
    }


    @Override
    protected String getUrl() {
        // Detail endpoint that initView passes to the presenter.
        return "/api-web/wasteBusinessIn/queryDetail";
    }


}
