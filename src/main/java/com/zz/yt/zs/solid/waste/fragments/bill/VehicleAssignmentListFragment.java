/*
 * Shows a searchable list of vehicle transport assignments, loaded by plate from getUrl() and
 * parsed as DataBean<VehicleAssignBean>. Tapping a row opens VehicleAssignAddedFragment inside
 * CheckInfoActivity with that row and the whole list. The add button is hidden at setup, but it
 * keeps a handler that opens the same fragment for a new entry.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.CheckInfoActivity;
import com.zz.yt.zs.solid.waste.adapters.VehicleAssignAdapter;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.bean.VehicleAssignBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointQueryListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.VehicleAssignModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VehicleAssignmentListFragment
        extends BaseListMenuFragment<VehicleAssignAdapter, VehicleAssignBean, JointQueryListContract> {

    @BindView(R.id.tv_add)
    TextView mAdd;

    /**
     * Creates the fragment with an empty argument bundle, so getArguments() is non-null from the
     * start.
     */
    public static VehicleAssignmentListFragment getInstance() {
        Bundle bundle = new Bundle();
        VehicleAssignmentListFragment fragment = new VehicleAssignmentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.jointquerylist_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // The button is hidden first; the click handler attached afterwards passes the current
        // list under "OPERATE", with "type" 1, and waits for a result with request code 1000.
        mAdd.setVisibility(View.GONE);
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CheckInfoActivity.class);
                Bundle bundle = new Bundle();
                SerializableMap map = new SerializableMap();
                Map<String, Object> option = new HashMap<>();
                option.put("OPERATE", mAdapter.getData());
                map.setMap(option);
                bundle.putSerializable("map", map);
                intent.putExtras(bundle);
                intent.putExtra("title", "新增车辆指派");
                intent.putExtra("OPERATE", true);
                intent.putExtra("type", 1);
                intent.putExtra("fragmentString", VehicleAssignAddedFragment.class.getName());
                ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
            }
        });
        mSearch.setHint("请输入运输车辆查询");
    }

    @Override
    protected void getData() {
        super.getData();
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // A refresh clears the search so the full list reloads; other loads use the trimmed text
        // from the search box, sent as "plate".
        if (isRefresh) {
            search ="";
        } else {
            search = mSearch.getText().toString().trim();
        }
        map.put("plate", search);
        return map;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        // The full adapter list travels in a SerializableMap under "OPERATE", and the tapped item
        // goes separately under "entry".
        Map<String, Object> option = new HashMap<>(1);
        option.put("OPERATE", mAdapter.getData());
        SerializableMap map = new SerializableMap();
        map.setMap(option);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", map);
        bundle.putSerializable("entry", (Serializable) mAdapter.getData().get(position));
        Intent intent = new Intent(getContext(), CheckInfoActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("title", "运输记录详情");
        intent.putExtra("OPERATE", true);
        intent.putExtra("type", 0);
        // This second put replaces the "type" 0 set just above, so "type" is 1 only when the
        // item's status equals "1", and 0 otherwise.
        intent.putExtra("type", mAdapter.getData().get(position).getStatus().equals("1") ? 1 : 0);
        intent.putExtra("fragmentString", VehicleAssignAddedFragment.class.getName());
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<VehicleAssignBean>>() {
        }.getType();
    }

    @Override
    protected VehicleAssignAdapter setAdapter() {
        return new VehicleAssignAdapter(getContext(), new ArrayList());
    }

    @Override
    public BaseListMenuModel<VehicleAssignBean, JointQueryListContract> createModel() {
        return new VehicleAssignModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/transport/query";
    }

}
