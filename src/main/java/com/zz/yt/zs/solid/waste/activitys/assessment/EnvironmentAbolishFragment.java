/*
 * A fragment for generating a spot-check list, built on BaseProcessFragment. On start it requests
 * the extraction standard from getUrl, and setAdapterDate turns the EnvironmentBean into one row
 * describing the rules and one row for entering the year. The adopt button, relabelled to generate
 * the list, posts the chosen year to the company extract endpoint, but only once the adapter
 * accepts the entered data.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.adapters.EnvironmentAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.EnvironmentBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.EnvironmentAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.EnvironmentAbolishModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 环境抽查
 */
public class EnvironmentAbolishFragment extends BaseProcessFragment<EnvironmentAbolishAdapter, EnvironmentBean, InfoItemBean, EnvironmentAbolishContract> {

    public static EnvironmentAbolishFragment newInstance(String tit) {
        // The arguments bundle stays empty, so the new fragment carries no parameters.
        Bundle args = new Bundle();
        EnvironmentAbolishFragment fragment = new EnvironmentAbolishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Type getType() {
        // An anonymous TypeToken subclass yields the EnvironmentBean type for the base class.
        return new TypeToken<EnvironmentBean>() {
        }.getType();
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the adopt action remains visible; setPadding takes its values in pixels.
        mReject.setVisibility(View.GONE);
        mAdopt.setText("生成抽查名单");
        operation.setPadding(24, 0, 24, 0);
        // Requested with an empty parameter map.
        presenter.onGetMenu(getUrl(), new HashMap<>());
    }

    @Override
    protected EnvironmentAbolishAdapter getAdapter() {
        return new EnvironmentAbolishAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> list = new ArrayList<>();
        // The rule text embeds the output threshold, the rates and the per-town count read from
        // mDate, while rules 4 and 5 are fixed at 100%.
        list.add(new InfoItemBean("抽查单位生成规则", "1、上年度危险废物产生量" + mDate.getOutputStandard() + "吨以上重点企业抽查" + mDate.getMajorCompanyRate() + "％" + "\n2、被抽查企业中经营单位占比" + mDate.getManageCompanyRate() + "％" + "\n3、重点企业以外企业，每个镇区抽查" + mDate.getNormalCompanyCount() + "家" + "\n4、上年度规范化抽查不达标企业抽查100%" + "\n5、本年度镇区抽查不达标企业抽查100%", 0));
        // The label "抽查年份" is the key that adopt passes to getContents, so both strings must stay
        // identical.
        list.add(new InfoItemBean("抽查年份", "", 1));
        return list;
    }

    @Override
    public BaseProcessModel<EnvironmentBean, EnvironmentAbolishContract> createModel() {
        return new EnvironmentAbolishModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/extractStandard/query";
    }

    /***
     * 生成抽查名单
     */
    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        // When setViewData returns false nothing is sent; otherwise the entered year becomes the
        // last segment of the request path.
        if (mAdapter.setViewData()) {
            presenter.submissionBody("/api-web/company/extract/" + mAdapter.getContents("抽查年份"), new HashMap<>());
        }
    }

    @Override
    public void onError(String throwable) {
        // Errors are only shown as a toast, and the list is left as it is.
        ToastUtils.showShort(throwable);
    }

}
