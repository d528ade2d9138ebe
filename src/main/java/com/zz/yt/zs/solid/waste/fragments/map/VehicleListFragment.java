/*
 * Lists vehicles in a searchable, paged list built on BaseListMenuFragment, which calls these
 * overrides for the query, endpoint, parse type, adapter and model. Tapping a vehicle opens its
 * transport records in a BaseProcessActivity titled "运输记录".
 */
package com.zz.yt.zs.solid.waste.fragments.map;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.VehicleLisAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.VehicleListBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.map.VehicleListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.map.VehicleListModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 车辆列表
 */
public class VehicleListFragment
        extends
        BaseListMenuFragment<VehicleLisAdapter, VehicleListBean, VehicleListContract> {

    @Override
    protected void initView() {
        super.initView();
        mSearch.setHint("请输入车牌号查询");
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // On refresh the search box is ignored and an empty code is queried; otherwise its trimmed
        // text is sent under "code".
        if (isRefresh){
            search = "";
        }else {
            search = mSearch.getText().toString().trim();
        }
        map.put("code", search);
        return map;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        // BaseProcessActivity receives TransportRecordFragment's class name along with the tapped
        // vehicle's code as the "Code" extra.
        intent.putExtra("fragmentString", TransportRecordFragment.class.getName());
        intent.putExtra("Code", mAdapter.getData().get(position).getCode());
        intent.putExtra("title", "运输记录");
        ActivityUtils
                .startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected Type getType() {
        // This type lets the base class parse the paged response into VehicleListBean items.
        return new TypeToken<DataBean<VehicleListBean>>() {
        }.getType();
    }

    @Override
    protected VehicleLisAdapter setAdapter() {
        return new VehicleLisAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<VehicleListBean, VehicleListContract>
    createModel() {
        return new VehicleListModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/positionAndPlayback/positionAndPlayback";
    }
}
