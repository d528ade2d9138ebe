/*
 * Lists business inbound batches from outside the city, sent as isLocal 0, and can be filtered by
 * producing company name. The title bar's more button opens the add form, and tapping a row opens
 * that batch's detail. Both screens are hosted by BaseProcessActivity, which receives the fragment
 * class name under "fragmentString", and both are started with request code 1000.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.OtherListWarehousingAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.OtherListWarehousingContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.OtherListWarehousingModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class OtherListWarehousingFragment extends BaseListMenuFragment<OtherListWarehousingAdapter, OperationDepositBean, OtherListWarehousingContract> {

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText(mBundle.getString("title"));
        mTitle.setMoreText("危废入库", R.color.blue);
        // Opens the add form in save mode: OPERATE is false, and url is the endpoint the form
        // posts to.
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", AddOtherWarehousingFragment.class.getName());
                intent.putExtra("OPERATE", false);
                intent.putExtra("title", "经营入库(市外产废)");
                intent.putExtra("url", "/api-web/wasteProduceIn/save");
                ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
            }
        });
        mSearch.setHint("请输入产废公司名称查询");
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("isLocal", 0);
        String company = "";
        if (isRefresh) {
            mSearch.setText("");
        } else {
            company = mSearch.getText().toString();
        }
        map.put("produceCompany", company);
        return map;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        // Puts the tapped row's batch number under "Code" for the detail fragment; the adapter
        // item is cast to OperationDepositBean.
        Intent intent = new Intent(getContext(), BaseProcessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Code", ((OperationDepositBean) mAdapter.getData().get(position)).getBatchNo());
        bundle.putString("fragmentString", OtherWarehousingAbolishFragment.class.getName());
        bundle.putString("title", "市外经营入库详情");
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected String getUrl() {
        // List endpoint; getMap supplies its filter parameters.
        return "/api-web/wasteBusinessIn/queryAll";
    }

    @Override
    protected Type getType() {
        // The TypeToken subclass keeps the generic argument of DataBean at runtime.
        return new TypeToken<DataBean<OperationDepositBean>>() {
        }.getType();
    }

    @Override
    protected OtherListWarehousingAdapter setAdapter() {
        // Starts empty; the base class fills it with the loaded items.
        return new OtherListWarehousingAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<OperationDepositBean, OtherListWarehousingContract> createModel() {
        return new OtherListWarehousingModel();
    }
}
