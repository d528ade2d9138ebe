/*
 * Lists the waste declaration details belonging to one application id. newInstance stores that id
 * under "Code", and getMap sends it as "applyId" to the query endpoint. Tapping a row opens
 * BaseProcessActivity hosting DeclareWasteAbolishFragment, with the tapped bean under "OPERATE".
 */
package com.zz.yt.zs.solid.waste.fragments.declare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.DeclareWasteAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareWasteBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareWasteContract;
import com.zz.yt.zs.solid.waste.mvp.impl.declare.DeclareWasteModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description: 废物申报列表
 */
public class DeclareWasteListFragment extends BaseListMenuFragment<DeclareWasteAdapter, DeclareWasteBean, DeclareWasteContract> {
    
    /**
     * 申报ID作为参数
     *
     * @param applyId 申报ID
     * @return 废物申报列表
     */
    public static DeclareWasteListFragment newInstance(String applyId) {
        Bundle args = new Bundle();
        args.putString("Code", applyId);
        DeclareWasteListFragment fragment = new DeclareWasteListFragment();
        // Storing the id in the fragment's arguments lets Android restore it if the fragment is
        // recreated, unlike a field set on the instance.
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected void initView() {
        super.initView();
        // Search is hidden because the list is filtered only by the application id, not by typed
        // text.
        lSearch.setVisibility(View.GONE);
    }
    
    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the id under the same "Code" key that newInstance writes.
        map.put("applyId", mBundle.getString("Code"));
        return map;
    }
    
    @Override
    protected void setOnItemClickListener(int i) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        // The host activity is told which fragment to show by its class name.
        intent.putExtra("fragmentString", DeclareWasteAbolishFragment.class.getName());
        Bundle mBundle = new Bundle();
        // The row bean is cast to Serializable for the bundle, so DeclareWasteBean must implement
        // it or this throws ClassCastException.
        mBundle.putSerializable("OPERATE", (Serializable) mAdapter.getData().get(i));
        mBundle.putSerializable("title", "危废信息详情");
        intent.putExtras(mBundle);
        ActivityUtils.startActivity(intent);
    }
    
    @Override
    protected Type getType() {
        // Tells the base list how to parse each page response into DeclareWasteBean items.
        return new TypeToken<DataBean<DeclareWasteBean>>() {
        }.getType();
    }
    
    @Override
    protected DeclareWasteAdapter setAdapter() {
        return new DeclareWasteAdapter(getContext(), new ArrayList<>());
    }
    
    @Override
    public BaseListMenuModel<DeclareWasteBean, DeclareWasteContract> createModel() {
        return new DeclareWasteModel();
    }
    
    @Override
    protected String getUrl() {
        return "/api-web/wasteApplyDetail/query";
    }
}
