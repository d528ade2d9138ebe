/*
 * Shows a searchable list of general solid-waste declarations for one user and opens a detail
 * screen for the tapped row. newInstance stores the user id in the arguments. getMap rebuilds the
 * query on each load from that id and the search text, and the search is cleared on refresh. A row
 * tap starts BaseProcessActivity with the details fragment's class name and the row's bean.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.activitys.waste.details.SolidWasteDeclarationDetailsFragment;
import com.zz.yt.zs.solid.waste.adapters.SolidWasteDeclarationAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.SolidWasteDeclarationBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.SolidWasteDeclarationContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.SolidWasteDeclarationModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一般固废申报列表
 */

public class SolidWasteDeclarationListFragment extends BaseListMenuFragment<SolidWasteDeclarationAdapter, SolidWasteDeclarationBean, SolidWasteDeclarationContract> {

    /**
     * Used both as the argument key and as the query parameter name.
     */
    private static final String USER_ID = "loginUserId";

    public static SolidWasteDeclarationListFragment newInstance(final String id) {
        final Bundle bundle = new Bundle();
        bundle.putString(USER_ID, id);
        final SolidWasteDeclarationListFragment fragment = new SolidWasteDeclarationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("一般固废申报");
        mSearch.setHint("请输入公司名称查询");
    }

    @Override
    protected HashMap<String, Object> getMap() {
        final HashMap<String, Object> map = new HashMap<>();
        // On refresh the search text is cleared so the whole list is requested. Otherwise the
        // trimmed text from the search box filters by company name.
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }
        LatteLogger.i("loginUserId>>"+mBundle.getString(USER_ID));
        map.put("loginUserId", mBundle.getString(USER_ID));
        map.put("companyName", search);
        return map;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent();
        // OPERATE false opens the details fragment without edit actions. The row bean goes under
        // "type" and the screen title under "title".
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", SolidWasteDeclarationDetailsFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putBoolean("OPERATE", false);
        bundle.putSerializable("type", (Serializable) mAdapter.getData().get(position));
        bundle.putSerializable("title", "一般固废申报详情");
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected Type getType() {
        // Lets Gson parse the generic DataBean wrapper of declaration beans.
        return new TypeToken<DataBean<SolidWasteDeclarationBean>>() {
        }.getType();
    }

    @Override
    protected SolidWasteDeclarationAdapter setAdapter() {
        return new SolidWasteDeclarationAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<SolidWasteDeclarationBean, SolidWasteDeclarationContract> createModel() {
        return new SolidWasteDeclarationModel();
    }

    @Override
    protected String getUrl() {
        // Endpoint that the list requests are sent to.
        return "/api-web/solidWasteApply/query";
    }
}
