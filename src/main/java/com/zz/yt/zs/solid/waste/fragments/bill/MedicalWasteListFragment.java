/*
 * Lists the medical-waste entries of one bill and opens a read-only detail screen for a tapped
 * entry. newInstance stores the bill id in the arguments, getBundle reads it back, and getMap
 * sends it as billId. The base list fragment is supplied with the endpoint, query map, response
 * type, adapter and model. A tap starts CheckInfoActivity with the entry and the name of
 * MedicalWasteAbolishFragment as the fragment to show.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.activitys.CheckInfoActivity;
import com.zz.yt.zs.solid.waste.adapters.MedicalWasteListAdapter;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteListBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.MedicalWasteListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.MedicalWasteListModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述:医疗废物列表
 */
public class MedicalWasteListFragment extends BaseListMenuFragment<MedicalWasteListAdapter, MedicalWasteListBean, MedicalWasteListContract> {

    private String id;

    /**
     * Only this factory puts the bill id into the arguments; the key must match the one read in
     * getBundle.
     */
    public static MedicalWasteListFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("b681408652720d29b161812add5528f0", id);
        MedicalWasteListFragment fragment = new MedicalWasteListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle() {
        super.getBundle();
        // id stays null when the fragment was created without newInstance.
        id = mBundle.getString("b681408652720d29b161812add5528f0");
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> re = new HashMap<>();
        // The only query parameter, so results are limited to this bill.
        re.put("billId",id);
        return re;
    }

    @Override
    protected void initView() {
        super.initView();
        // The search row is hidden; the query is fixed by billId.
        lSearch.setVisibility(View.GONE);
    }

    @Override
    protected void setOnItemClickListener(int position) {
        // The cast requires MedicalWasteListBean to be Serializable; CheckInfoActivity receives
        // the record as "entry", plus the title and the class name of the fragment to show.
        startActivity(new Intent(getContext(), CheckInfoActivity.class)
                .putExtra("entry", (Serializable) mAdapter.getData().get(position))
                .putExtra("title", "医疗废物信息详情")
                .putExtra("fragmentString", MedicalWasteAbolishFragment.class.getName()));
    }

    @Override
    protected Type getType() {
        // Responses are parsed as a DataBean wrapper around the list of records.
        return new TypeToken<DataBean<MedicalWasteListBean>>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteHospitalOut/selectById";
    }

    @Override
    protected MedicalWasteListAdapter setAdapter() {
        return new MedicalWasteListAdapter(getContext(),new ArrayList<MedicalWasteListBean>());
    }

    @Override
    public BaseListMenuModel<MedicalWasteListBean, MedicalWasteListContract> createModel() {
        return new MedicalWasteListModel();
    }
}
