/*
 * Lists transport records in a searchable, paged list driven by BaseListMenuFragment. The base
 * class asks this fragment for the query map, the URL, the response type, the adapter and the
 * model. Tapping a record opens the track replay screen for that transport number.
 */
package com.zz.yt.zs.solid.waste.fragments.map;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.TransportRecordAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportRecordBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.map.TransportRecordContract;
import com.zz.yt.zs.solid.waste.mvp.impl.map.TransportRecordModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 运输记录列表
 */
public class TransportRecordFragment
        extends
        BaseListMenuFragment<TransportRecordAdapter, TransportRecordBean, TransportRecordContract> {

    @Override
    protected void initView() {
        super.initView();
        mSearch.setHint("请输入运输单号查询");
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // A refresh ignores the search box and queries with an empty transport number; otherwise
        // the trimmed box text is sent.
        if (isRefresh){
            search="";
        }else {
            search = mSearch.getText().toString().trim();
        }
        map.put("transportNo", search);
        return map;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        // BaseProcessActivity receives MapTitleFragment's class name, and MapTitleFragment reads
        // the transport number back from the "Code" extra.
        intent.putExtra("fragmentString", MapTitleFragment.class.getName());
        intent.putExtra("Code", mAdapter.getData().get(position).getTransportNo());
        intent.putExtra("title", "轨迹回放");
        ActivityUtils
                .startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected Type getType() {
        // This type tells the base class how to parse the paged response into TransportRecordBean
        // items.
        return new TypeToken<DataBean<TransportRecordBean>>() {
        }.getType();
    }

    @Override
    protected TransportRecordAdapter setAdapter() {
        return new TransportRecordAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<TransportRecordBean, TransportRecordContract>
    createModel() {
        return new TransportRecordModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/positionAndPlayback/selectTransportByPlate";
    }
}
