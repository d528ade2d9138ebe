/*
 * Lists inspection tasks, filtered by company name, and opens TaskAssignAbolishFragment inside
 * BaseProcessActivity either blank for adding or with a tapped task. getMap builds the query for
 * the task/getPage endpoint, and getType tells the base class to parse a paged DataBean of
 * TaskAssignBean. Both launches use request code 1000.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.adapters.TaskAssignListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TaskAssignBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.task.TaskAssignListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task.TaskAssignListModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TaskAssignListFragment extends BaseListMenuFragment<TaskAssignListAdapter, TaskAssignBean, TaskAssignListContract> {

    @Override
    protected void initView() {
        super.initView();
        mSearch.setHint("请输入企业名称查询");
        mTitle.setTextMore("新增");
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", TaskAssignAbolishFragment.class.getName());
                Bundle bundle = new Bundle();
                intent.putExtra("title", "新增");
                // Type 0 puts the process fragment in create mode with no entry.
                intent.putExtra("type", 0);
                intent.putExtra("OPERATE", false);
                intent.putExtras(bundle);
                ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
            }
        });
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String,Object> map = new HashMap<>();
        // A refresh ignores the search box and clears the company filter; otherwise the trimmed
        // input is used.
        if (isRefresh){
            search = "";
        }else {
            search = mSearch.getText().toString().trim();
        }
        map.put("companyName",search);
        // Only a list opened with type 2 adds type=1 to the query. It also adds assignStatus=1
        // when the stored "queryStatus" profile value is "0". A missing "type" is treated as 1.
        if (mBundle.getInt("type", 1) == 2){
            if (LattePreference.getCustomAppProfile("queryStatus").equals("0"))
                map.put("assignStatus", 1);
            map.put("type", 1);
        }
        return map;
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", TaskAssignAbolishFragment.class.getName());
        Bundle bundle = new Bundle();
        intent.putExtra("title", "详情");
        // The tapped task and this list's own type (default 1) are forwarded, so the detail screen
        // opens in edit mode for type 1 and read-only for type 2.
        intent.putExtra("entry", (Serializable) mAdapter.getData().get(position));
        intent.putExtra("type", mBundle.getInt("type", 1));
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<TaskAssignBean>>() {
        }.getType();
    }

    @Override
    protected TaskAssignListAdapter setAdapter() {
        return new TaskAssignListAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<TaskAssignBean, TaskAssignListContract> createModel() {
        return new TaskAssignListModel();
    }

    @Override
    protected String getUrl() {
        return "api-web/task/getPage";
    }
}
