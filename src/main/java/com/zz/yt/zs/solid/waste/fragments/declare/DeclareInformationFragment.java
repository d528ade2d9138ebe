/*
 * Shows one declaration's basic fields followed by its audit records in a single list. newInstance
 * stores the record under "OPERATE", and getBundle reads it back; initView needs getBundle to have
 * run first. When a record exists, initView asks the presenter to fetch audit opinions by the
 * record's audit number from getUrl, and with no record it sends nothing and shows a no-data
 * image. setAdapterDate flattens the record and the fetched opinions held in mDate into header
 * rows of type 0, field rows of type 1 and record rows of type 2.
 */
package com.zz.yt.zs.solid.waste.fragments.declare;

import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.DeclareInformationAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareBean;
import com.zz.yt.zs.solid.waste.bean.OpinionBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareInformationContract;
import com.zz.yt.zs.solid.waste.mvp.impl.declare.DeclareInformationModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 申报基本信息及审核记录
 */
public class DeclareInformationFragment extends BaseProcessFragment<DeclareInformationAdapter, DataBean<OpinionBean>, InfoItemBean, DeclareInformationContract> {

    /**
     * Record read from the "OPERATE" argument. When it is null, the field rows are left out and no
     * audit request is made.
     */
    private DeclareBean declareBean;

    public static DeclareInformationFragment newInstance(DeclareBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OPERATE", data);
        DeclareInformationFragment fragment = new DeclareInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setLinearLayout(View.GONE);
        // Capacity 1 because the query carries only the audit number.
        HashMap<String, Object> map = new HashMap<>(1);
        if (declareBean != null) {
            map.put("auditNo", declareBean.getAuditNo());
            ((BaseProcessPresenter) presenter).onGetMenu(getUrl(), map);
            // A gray background behind the list for a real record, and the no-data image in its
            // place otherwise.
            mRecyclerView.setBackgroundResource(R.color.back_gray);
        } else {
            mRecyclerView.setBackgroundResource(R.mipmap.no_data);
        }
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        declareBean = (DeclareBean) mBundle.getSerializable("OPERATE");
    }

    @Override
    protected DeclareInformationAdapter getAdapter() {
        return new DeclareInformationAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> list = new ArrayList<>();
        list.add(new InfoItemBean("单位基本信息", "", 0));
        if (declareBean != null) {
            list.add(new InfoItemBean("申报类型", declareBean.getApplyTypeCh(), 1));
            // Concatenating with "" turns the year and month into display text.
            list.add(new InfoItemBean("申报年份", declareBean.getApplyYear() + "", 1));
            list.add(new InfoItemBean("申报月份", declareBean.getApplyMonth() + "", 1));
            list.add(new InfoItemBean("危废规模", declareBean.getScale(), 1));
            // Only the exact string "1" shows 是. Any other value, including null, shows 否, and
            // "1".equals avoids a null dereference.
            list.add(new InfoItemBean("工业危险废物提供或委托外单位处理", "1".equals(declareBean.getIsRequest()) ? "是" : "否", 1));
            list.add(new InfoItemBean("是否执行危险废物转移联单", "1".equals(declareBean.getIsTransport()) ? "是" : "否", 1));
            list.add(new InfoItemBean("执行申报登记制度", "1".equals(declareBean.getIsCarryRule()) ? "是" : "否", 1));
            list.add(new InfoItemBean("防范措施和应急预案", declareBean.getEmergency(), 1));
            list.add(new InfoItemBean("该年度危废产生量是否为零", "1".equals(declareBean.getIsZero()) ? "是" : "否", 1));
            list.add(new InfoItemBean("申报登记备注", declareBean.getRemark(), 1));
            list.add(new InfoItemBean("该年度是否停产", "1".equals(declareBean.getIsStop()) ? "是" : "否", 1));
            list.add(new InfoItemBean("停产原因", declareBean.getStopReason(), 1));
        }
        // The audit header is always added, so with no opinions the list ends in a bare header.
        list.add(new InfoItemBean("审核记录", "", 0));
        if (mDate.getData() != null && mDate.getData().size() > 0) {
            for (int i = 0; i < mDate.getData().size(); i++) {
                // Each opinion becomes its own type 2 row that carries the opinion object. For
                // example, three opinions give three rows after the header.
                InfoItemBean infoItemBean = new InfoItemBean("审核记录", "", 2, true, true, mDate.getData().get(i), 0);
                list.add(infoItemBean);
            }
        }
        return list;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic DataBean<OpinionBean> type so Gson
        // can parse the response into it.
        return new TypeToken<DataBean<OpinionBean>>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<DataBean<OpinionBean>, DeclareInformationContract> createModel() {
        return new DeclareInformationModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/flow/selectByAuditNo";
    }

}
