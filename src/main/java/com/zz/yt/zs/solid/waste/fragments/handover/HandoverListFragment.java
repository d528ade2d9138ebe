/*
 * Shows a searchable list of medical-waste handover records and opens one record's detail on tap.
 * The overrides give the base list fragment its endpoint, query map, parse type
 * DataBean<HandoverBean>, adapter and model.
 */
package com.zz.yt.zs.solid.waste.fragments.handover;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.HandoverListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.handover.HandoverListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.handover.HandoverListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 医疗废物交接列表
 */

public class HandoverListFragment extends BaseListMenuFragment<HandoverListAdapter, HandoverBean, HandoverListContract> {

    @Override
    protected void initView() {
        super.initView();
        // The hint asks for a hospital name, and getMap sends that text as produceName.
        mSearch.setHint("请输入医院名称查询");
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // A refresh clears the stored search so the reload is unfiltered; otherwise the box text
        // is trimmed, so input of only spaces also gives an empty filter.
        if (isRefresh){
            search = "";
        }else {
            search = mSearch.getText().toString().trim();
        }
        map.put("produceName", search);
        return map;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent(getContext(), BaseProcessActivity.class);
        intent.putExtra("title", "交接记录");
        // The tapped row's batch number is passed as "Code", the key HandoverRecordFragment reads
        // for its query; position must index the adapter's current data.
        intent.putExtra("Code", mAdapter.getData().get(position).getBatchNo());
        intent.putExtra("OPERATE", false);
        // BaseProcessActivity receives the record fragment by its fully qualified class name.
        intent.putExtra("fragmentString", HandoverRecordFragment.class.getName());
        startActivity(intent);
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<HandoverBean>>() {
        }.getType();
    }

    @Override
    protected HandoverListAdapter setAdapter() {
        return new HandoverListAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<HandoverBean, HandoverListContract> createModel() {
        return new HandoverListModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/hospitalTransferRecord/queryAll";
    }
}
