/*
 * Shows a searchable list of clock records, filtered by company name, loaded from the
 * qrcodeAddress query endpoint and parsed as a DataBean of ClockBean. The title's extra button and
 * each row tap both open BaseProcessActivity hosting ClockAbolishFragment with request code 1000.
 * The button sends type 0 and no entry, for creating a record. A row sends type 1 plus the tapped
 * ClockBean as "entry", for details. getMap builds the request parameters from the inherited
 * isRefresh flag and the search box.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.ClockListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.ClockBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.task.ClockListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task.ClockListModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ClockListFragment extends BaseListMenuFragment<ClockListAdapter, ClockBean, ClockListContract> {

    @Override
    protected void initView() {
        super.initView();
        mSearch.setHint("请输入企业名称搜索");
        // The title's extra text is "新增" (add), and its click starts the creation flow below.
        mTitle.setTextMore("新增");
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                // BaseProcessActivity picks the fragment to host by its class name, passed under
                // "fragmentString".
                intent.putExtra("fragmentString", ClockAbolishFragment.class.getName());
                Bundle bundle = new Bundle();
                intent.putExtra("title", "新增");
                // Type 0 with no "entry" extra marks a new record; a row tap uses type 1 and
                // supplies the bean.
                intent.putExtra("type", 0);
                intent.putExtra("OPERATE",false);
                intent.putExtras(bundle);
                ActivityUtils.startActivityForResult(getActivity(),intent,1000);
            }
        });
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // On a refresh the keyword is cleared, so the query returns all companies. Otherwise the
        // trimmed search text is used, so "  abc " is sent as "abc".
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }
        // The server filters on the "companyName" key; an empty string is sent rather than
        // omitting the key.
        objectHashMap.put("companyName", search);
        return objectHashMap;
    }

    @Override
    protected void setOnItemClickListener(int i) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", ClockAbolishFragment.class.getName());
        Bundle bundle = new Bundle();
        intent.putExtra("title", "详情");
        // The row's ClockBean is looked up by adapter position i and passed whole, so the detail
        // screen needs no extra fetch.
        intent.putExtra("entry", (Serializable) mAdapter.getData().get(i));
        intent.putExtra("type", 1);
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(),intent,1000);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument, so the response parses as
        // DataBean of ClockBean, not a raw DataBean.
        return new TypeToken<DataBean<ClockBean>>() {
        }.getType();
    }

    @Override
    protected ClockListAdapter setAdapter() {
        return new ClockListAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected String getUrl() {
        // Relative endpoint path for the list query that returns the records shown here.
        return "api-web/qrcodeAddress/query";
    }

    @Override
    public BaseListMenuModel<ClockBean, ClockListContract> createModel() {
        return new ClockListModel();
    }
}
