/*
 * Lists operation records, filtered by the search text, and opens the form fragment for adding or
 * viewing a record. The base list fragment calls getMap, getUrl and getType to build and parse
 * each request, and getData reads "type", which picks the endpoint. Both the add button and an
 * item tap start BaseProcessActivity with TaskOpexAbolishFragment and request code 1000. Only an
 * item tap passes an entry, so the form opens in read-only detail mode instead of add mode.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.adapters.TaskOpexListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TaskOpexBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.task.TaskAssignListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task.TaskOpexListModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TaskOpexListFragment
    extends BaseListMenuFragment<TaskOpexListAdapter, TaskOpexBean, TaskAssignListContract> {
  private int type;

  @Override
  protected void initView() {
    super.initView();
    mSearch.setHint("请输入运维站点查询");
    mTitle.setTextMore("新增");
    // No entry is passed here, so the form starts in add mode and loads the form templates.
    mTitle.setOnClickMoreListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent();
        //跳转到 BaseProcessActivity 界面
        intent.setClass(getContext(), BaseProcessActivity.class);
        //传递 标记 到BaseProcessActivity
        intent.putExtra("fragmentString", TaskOpexAbolishFragment.class.getName());
        //传递信息
        Bundle bundle1 = new Bundle();
        intent.putExtra("title", "新增");
        intent.putExtras(bundle1);
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
      }
    });
  }

  @Override protected HashMap<String, Object> getMap() {
    HashMap<String, Object> map = new HashMap<>();
    // A refresh clears the query value, so the request is sent with an empty address filter
    // whatever the search box holds.
    if (isRefresh) {
      search = "";
    } else {
      search = mSearch.getText().toString().trim();
    }
    map.put("checkAddress", search);
    return map;
  }

  @Override protected void setOnItemClickListener(int position) {
    Intent intent = new Intent();
    intent.setClass(getContext(), BaseProcessActivity.class);
    intent.putExtra("fragmentString", TaskOpexAbolishFragment.class.getName());
    //传递信息
    Bundle bundle1 = new Bundle();
    intent.putExtra("title", "详情");
    // The selected row goes under "entry", the key the form fragment reads to switch to read-only
    // mode; the row must be Serializable.
    intent.putExtra("entry", (Serializable) mAdapter.getData().get(position));
    intent.putExtras(bundle1);
    ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
  }

  @Override protected Type getType() {
    return new TypeToken<DataBean<TaskOpexBean>>() {}.getType();
  }

  @Override protected TaskOpexListAdapter setAdapter() {
    return new TaskOpexListAdapter(getContext(), new ArrayList<>());
  }

  @Override protected void getData() {
    super.getData();
    // type is set after super.getData(), so getUrl must not be used for a request before this
    // assignment.
    type = mBundle.getInt("type");
  }

  @Override protected String getUrl() {
    // Only type 1 uses the query endpoint; any other value, including the 0 returned for a missing
    // key, uses queryByComId.
    return type == 1 ? "api-web/operationRecord/query" : "api-web/operationRecord/queryByComId";
  }

  @Override public BaseListMenuModel<TaskOpexBean, TaskAssignListContract> createModel() {
    return new TaskOpexListModel();
  }
}
