/*
 * Shows one handover batch as a read-only list of labelled rows. initView sends the batch number
 * received as "Code" to the single-record query through the presenter. setAdapterDate then reads
 * mDate, typed DataBean<HandoverBean> by getType, and turns its first HandoverBean into rows for
 * WasteProduceOutAbolishAdapter.
 */
package com.zz.yt.zs.solid.waste.fragments.handover;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceOutAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.handover.HandoverRecordContract;
import com.zz.yt.zs.solid.waste.mvp.impl.handover.HandoverRecordModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 生产企业交接记录
 */

public class HandoverRecordFragment extends BaseProcessFragment<WasteProduceOutAbolishAdapter, DataBean<HandoverBean>, InfoItemBean, HandoverRecordContract> {

    @Override
    protected void initView() {
        super.initView();
        HashMap<String, Object> map = new HashMap<>();
        // The request asks for one page of up to 100 items filtered by batchNo, but only the first
        // returned item is displayed.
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
        List<InfoItemBean> date = new ArrayList<>();
        // Null data or an empty list gives an empty row list, so get(0) is never reached.
        if (mDate != null&&mDate.getData()!=null&&mDate.getData().size()>0){
            HandoverBean bean = mDate.getData().get(0);
            // Entries with type 0 and an empty value carry only a title, here and again before the
            // weights.
            date.add(new InfoItemBean("基本信息","",0));
            date.add(new InfoItemBean("产生企业名称", bean.getProduceName(),1,false,false));
            date.add(new InfoItemBean("重量单位", bean.getUnitCh(),1,false,false));
            date.add(new InfoItemBean("医院交接人名称", bean.getHospitalPerson(),1,false,false));
            date.add(new InfoItemBean("运输司机", bean.getDriver(),1,false,false));
            date.add(new InfoItemBean("车牌号", bean.getPlate(),1,false,false));
            date.add(new InfoItemBean("运输单位名称", bean.getAcceptName(),1,false,false));
            // The signature row uses type 4 and an image address made by appending the bean's
            // signUrl to a fixed preview endpoint, so a null signUrl becomes the text "null".
            date.add(new InfoItemBean("医院交接人签字","",4,false,false,"https://www.waste-portal.example/api-web/preview/anonymous?path="+bean.getSignUrl(),0));
            date.add(new InfoItemBean("称重信息","",0));
            // The category weights are passed as the bean returns them; the total is concatenated
            // with an empty string to turn getWeight's value into text.
            date.add(new InfoItemBean("感染性重量(kg)", bean.getGrxWeight(),1,false,false));
            date.add(new InfoItemBean("损伤性重量(kg)", bean.getSsxWeight(),1,false,false));
            date.add(new InfoItemBean("病理性重量(kg)", bean.getBlxWeight(),1,false,false));
            date.add(new InfoItemBean("化学性重量(kg)", bean.getHxxWeight(),1,false,false));
            date.add(new InfoItemBean("药物性重量(kg)", bean.getYwxWeight(),1,false,false));
            date.add(new InfoItemBean("合计称重重量(kg)", bean.getWeight()+"",1,false,false));
        }

        return date;
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<HandoverBean>>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<HandoverBean>, HandoverRecordContract>  createModel() {
        return new HandoverRecordModel();
    }

    @Override
    protected String getUrl() {
        // Single-record query, as opposed to the queryAll endpoint used by HandoverListFragment.
        return "/api-web/hospitalTransferRecord/query";
    }
}
