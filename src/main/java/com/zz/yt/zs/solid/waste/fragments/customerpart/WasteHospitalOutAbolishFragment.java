/*
 * Shows the full detail of one hospital outbound batch, found by the batch number passed under
 * "Code". initView requests one page of up to 100 records from the outbound query. setAdapterDate
 * then builds the header fields from the first record and a group row holding one weight per
 * record. Unlike the inbound version, it registers no item click handling.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceOutAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalOutAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteHospitalOutAbolishModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WasteHospitalOutAbolishFragment extends BaseProcessFragment<WasteProduceOutAbolishAdapter, DataBean<WasteHospitalOutBean>, InfoItemBean, WasteHospitalOutAbolishContract
        > {

    @Override
    protected void initView() {
        super.initView();
        // Same paging as the inbound detail: page 1 with 100 records, so larger batches are cut
        // off.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 100);
        map.put("currentPage", 1);
        map.put("batchNo", mBundle.getString("Code"));
        ((BaseProcessPresenter) presenter).onGetMenu(getUrl(), map);
        mRecyclerView.setBackgroundResource(R.color.back_gray);
    }

    @Override
    protected WasteProduceOutAbolishAdapter getAdapter() {
        return new WasteProduceOutAbolishAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> list = new ArrayList<>();
        // Returns an empty list when there is no data, which also keeps get(0) from running on an
        // empty list.
        if (mDate != null && mDate.getData() != null && mDate.getData().size() > 0) {
            list.add(new InfoItemBean("基本信息", "", 0));
            list.add(new InfoItemBean("医疗废物名称", mDate.getData().get(0).getName(),
                    1, false, false));
            list.add(new InfoItemBean("重量单位", mDate.getData().get(0).getWeightUnitCh(), 1, false, false));
            // The outbound person takes the place of the inbound person shown on the inbound
            // screen.
            list.add(new InfoItemBean("出库人", mDate.getData().get(0).getOutPerson(),
                    1, false, false));
            list.add(new InfoItemBean("形态", mDate.getData().get(0).getShapeCh(), 1, false, false));
            list.add(new InfoItemBean("包装规格", mDate.getData().get(0).getPackageTypeCh(), 1, false, false));
            list.add(new InfoItemBean("备注", mDate.getData().get(0).getRemark(), 1, false, false));
            list.add(new InfoItemBean("实际出库重量", "", 0));
            List<InfoItemBean> lists = new ArrayList<>();
            String text;
            for (int i = 0; i < mDate.getData().size(); i++) {
                // prefer the actual weight when one was recorded
                text = mDate.getData().get(i).getActualWeight() > 0 ? mDate.getData().get(i).getActualWeight() + mDate.getData().get(i).getWeightUnitCh() : mDate.getData().get(i).getOutWeight() + mDate.getData().get(i).getWeightUnitCh();
                lists.add(new InfoItemBean(text, "",
                        0));
            }
            // Collects the per-record weights as children of a single group row.
            list.add(new InfoItemBean("出库重量", "", 3, false, false, lists,0));
        }
        return list;
    }

    @Override
    protected Type getType() {
        // The anonymous subclass keeps the generic type, so Gson can build
        // DataBean<WasteHospitalOutBean>.
        return new TypeToken<DataBean<WasteHospitalOutBean>>() {
        }.getType();
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteHospitalOut/queryPage";
    }

    @Override
    public BaseProcessModel<DataBean<WasteHospitalOutBean>, WasteHospitalOutAbolishContract> createModel() {
        return new WasteHospitalOutAbolishModel();
    }
}
