/*
 * Shows a paged list of enforcement records that can be searched by illegal-event name. A refresh
 * clears the search term, and other loads send the trimmed search box text. Tapping a row opens
 * EnforcementAbolishFragment in BaseProcessActivity with the tapped record and a title.
 */
package com.zz.yt.zs.solid.waste.fragments.enforcement;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.EnforcementListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.EnforcementBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.enforcement.EnforcementListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.enforcement.EnforcementListModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description: 执法记录列表
 */

public class EnforcementListFragment extends BaseListMenuFragment<EnforcementListAdapter, EnforcementBean, EnforcementListContract> {
    
    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("执法记录列表");
        mSearch.setHint("请输入违法事件查询");
    }
    
    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // When isRefresh is set, the stored search term is reset to "", so a refresh returns the
        // unfiltered list. Otherwise typing " abc " sends "abc".
        if (isRefresh)
            search = "";
        else
            search = mSearch.getText().toString().trim();
        map.put("illegalName", search);
        return map;
    }
    
    @Override
    protected void setOnItemClickListener(int i) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", EnforcementAbolishFragment.class.getName());
        Bundle mBundle = new Bundle();
        // The key "OPERATE" is what EnforcementAbolishFragment reads in getBundle.
        mBundle.putSerializable("OPERATE", (Serializable) mAdapter.getData().get(i));
        mBundle.putString("title", "辅助执法详情");
        mBundle.putBoolean("TITLE_BOOLEAN", true);
        intent.putExtras(mBundle);
        // Started through the host activity, so any result under request code 1000 goes to that
        // activity's onActivityResult, not to this fragment.
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }
    
    @Override
    protected Type getType() {
        // Page responses are parsed as DataBean<EnforcementBean>, the same bean type the detail
        // screen casts from the bundle.
        return new TypeToken<DataBean<EnforcementBean>>() {
        }.getType();
    }
    
    @Override
    protected EnforcementListAdapter setAdapter() {
        return new EnforcementListAdapter(getContext(), new ArrayList<>());
    }
    
    @Override
    public BaseListMenuModel<EnforcementBean, EnforcementListContract> createModel() {
        return new EnforcementListModel();
    }
    
    @Override
    protected String getUrl() {
        // Paged query endpoint that getMap's "illegalName" filter is sent to.
        return "/api-web/illegalDeal/queryPage";
    }
}
