/*
 * Shows the detail of one outbound business batch as a list of labelled rows. initView asks the
 * presenter for the batch records by the "Code" bundle value and also fetches the joint bill by
 * the "billCode" bundle value. The joint-query callback re-runs setAdapterDate, so the electronic
 * bill rows appear once that reply lands. The base class holds the presenter, adapter, recycler
 * view and mDate; getType gives the Gson type of the reply and createModel the model behind the
 * presenter.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceOutAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.OperatingStockAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.OperatingStockAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OperatingStockAbolishFragment extends BaseProcessFragment<WasteProduceOutAbolishAdapter, DataBean<OperationDepositBean>, InfoItemBean, OperatingStockAbolishContract> {
    /**
     * Stays null until a successful joint-query reply arrives; while null, setAdapterDate leaves
     * out the electronic bill section.
     */
    private JointQueryBean jointQueryBean;

    @Override
    protected void initView() {
        super.initView();
        // Requests one page of up to 100 records filtered by the batch number passed in as "Code";
        // each record returned adds one weight line.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 100);
        map.put("currentPage", 1);
        map.put("batchNo", mBundle.getString("Code"));
        presenter.onGetMenu(getUrl(), map);
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        // Started after the detail request. Its callback rebuilds the rows, so a list drawn before
        // it arrives simply lacks the bill section.
        getJointQuery();
    }

    @Override
    protected WasteProduceOutAbolishAdapter getAdapter() {
        return new WasteProduceOutAbolishAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> ii = new ArrayList<>();
        if (mDate != null && mDate.getData() != null && mDate.getData().size() > 0) {
            ii.add(new InfoItemBean("基本信息", "", 0));
            ii.add(new InfoItemBean("危废名称", mDate.getData().get(0).getWasteName(), 1, false, false));
            ii.add(new InfoItemBean("危废类别", mDate.getData().get(0).getWasteType() != null ? mDate.getData().get(0).getWasteType() : "-", 1, false, false));
            ii.add(new InfoItemBean("类别名称", mDate.getData().get(0).getWasteTypeName(), 1, false, false));
            ii.add(new InfoItemBean("危废代码", mDate.getData().get(0).getWasteCode() != null ? mDate.getData().get(0).getWasteCode() : "-", 1, false, false));
            ii.add(new InfoItemBean("危废转移联单", mDate.getData().get(0).getBillCode() != null ? mDate.getData().get(0).getBillCode() : "-", 1, false, false));
            ii.add(new InfoItemBean("单位", mDate.getData().get(0).getUnitCh(), 1, false, false));
            ii.add(new InfoItemBean("出库人", mDate.getData().get(0).getCreateUser(), 1, false, false));
            ii.add(new InfoItemBean("备注", mDate.getData().get(0).getRemark() != null ? mDate.getData().get(0).getRemark() : "-", 1, false, false));
            if (mDate.getData().get(0).getBillCode() != null) {
                ii.add(new InfoItemBean("省平台电子联单", mDate.getData().get(0).getBillCode() + "", 1, false, false));
            }
            if (jointQueryBean != null) {
                ii.add(new InfoItemBean("电子联单", "", 0));
                ii.add(new InfoItemBean("添加电子联单", "", 2, true, true, jointQueryBean, 0));
            }
            ii.add(new InfoItemBean("出库重量", "", 0));
            List<InfoItemBean> infoItemBeans = new ArrayList<>();
            // One line per record, weight then unit with no space between them: a weight of 12.5
            // with unit kg gives "12.5kg".
            for (int i = 0; i < mDate.getData().size(); i++) {
                String ss = mDate.getData().get(i).getWasteWeight() + mDate.getData().get(i).getUnitCh();
                infoItemBeans.add(new InfoItemBean(ss, "", 0));
            }
            ii.add(new InfoItemBean("出库重量", "", 3, false, false, infoItemBeans, 0));
        }
        return ii;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which a plain
        // class literal would lose.
        return new TypeToken<DataBean<OperationDepositBean>>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<OperationDepositBean>, OperatingStockAbolishContract> createModel() {

        return new OperatingStockAbolishModel();
    }

    private void getJointQuery() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("billCode", mBundle.getString("billCode"));
        // On a successful reply the bill is stored and every adapter row is rebuilt from scratch
        // through setAdapterDate.
        NextObservable.getJointQuery("/api-web/wasteBillAll/findByBillCode/", map, new Observer<BaseEntrie<JointQueryBean>>() {

            @Override
            public void onNext(BaseEntrie<JointQueryBean> jointQueryBeanBaseEntrie) {
                if (jointQueryBeanBaseEntrie.isOk()) {
                    if (jointQueryBeanBaseEntrie != null) {
                        jointQueryBean = jointQueryBeanBaseEntrie.getData(JointQueryBean.class, true);
                        mAdapter.setDate(setAdapterDate());
                    } else {
                        ToastUtils.showShort("暂无电子联单信息!");
                    }
                }
            }

            @Override
            public void onError(String error) {

            }


        });
    }


    @Override
    protected String getUrl() {
        // Endpoint the presenter is called with in initView.
        return "/api-web/wasteBusinessOut/queryDetail";
    }


}
