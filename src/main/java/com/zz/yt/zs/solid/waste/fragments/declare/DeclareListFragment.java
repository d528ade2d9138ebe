/*
 * Lists declaration records, lets the user filter them by company name, and opens the three-tab
 * detail screen when a row is tapped. getMap builds the query sent to getUrl, and getType tells
 * Gson the shape of the response. A tapped row's record is passed on as the "entry" extra together
 * with a fixed screen title.
 */
package com.zz.yt.zs.solid.waste.fragments.declare;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.DeclareListAdapter;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareContract;
import com.zz.yt.zs.solid.waste.mvp.impl.declare.DeclareListModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class DeclareListFragment extends BaseListMenuFragment<DeclareListAdapter, DeclareBean, DeclareContract> {

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("危废申报登记");
        mSearch.setHint("请输入公司名称查询");
    }

    @Override
    protected void setOnItemClickListener(int position) {
        // position indexes the adapter's current data, so the record opened is the one shown in
        // that row.
        Intent intent = new Intent();
        intent.setClass(getContext(), DeclareAbolishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entry", (Serializable) mAdapter.getData().get(position));
        bundle.putString("title", "危废申报登记详情");
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<DeclareBean>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // A refresh clears the shared search field so the unfiltered list comes back. Otherwise
        // the trimmed text in the search box becomes the companyName filter; for example, "  abc "
        // is sent as "abc".
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }
        // The companyName key is always sent, even when search is empty.
        map.put("companyName", search);
        return map;
    }

    @Override
    protected DeclareListAdapter setAdapter() {
        return new DeclareListAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<DeclareBean, DeclareContract> createModel() {
        return new DeclareListModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteApply/query";
    }
}
