/*
 * Lists maintenance staff from the paged user endpoint and opens PersonnelAbolishFragment inside
 * BaseProcessActivity in one of three modes. The "新增" title action starts it with type 0, a row
 * click with type 2 and that row's record, and the adapter's object click with type 1 and the
 * record. All three launches use request code 1000. The list response is parsed as a DataBean of
 * PersonnelBean.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.personnelmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.PersonnelListAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.PersonnelBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.personnelmanagement.PersonnelListModel;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 运维人员列表
 */
public class PersonnelListFragment extends BaseListMenuFragment<PersonnelListAdapter,PersonnelBean, PersonnelListContract>
        implements OnItemObjectClick {
    @Override
    protected void initView() {
        super.initView();
        mTitle.setTextMore("新增",R.color.black);
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("fragmentString", PersonnelAbolishFragment.class.getName());
                Bundle bundle= new Bundle();
                intent.putExtra("title", "新增");
                // type 0 is the add mode of PersonnelAbolishFragment; no entry is sent, since that
                // mode reads no record fields.
                intent.putExtra("type",0);
                intent.putExtra("OPERATE",false);
                intent.putExtras(bundle);
                ActivityUtils.startActivityForResult(getActivity(),intent,1000);
            }
        });
        lSearch.setVisibility(View.GONE);
        mAdapter.setOnItemObjectClick(this);
    }

    @Override
    protected void setOnItemClickListener(int date) {
        Intent intent= new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", PersonnelAbolishFragment.class.getName());
        Bundle bundle= new Bundle();
        intent.putExtra("title", "详情");
        // date is the clicked row's index in the adapter data; the record is sent as Serializable,
        // and type 2 opens it read-only, with no OPERATE flag.
        intent.putExtra("entry",(Serializable) mAdapter.getData().get(date));
        intent.putExtra("type",2);
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(),intent,1000);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic type, so each page parses as
        // DataBean<PersonnelBean>.
        return new TypeToken<DataBean<PersonnelBean>>() {
        }.getType();
    }

    @Override
    protected PersonnelListAdapter setAdapter() {
        return new PersonnelListAdapter(getContext(),new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<PersonnelBean, PersonnelListContract> createModel() {
        return new PersonnelListModel();
    }

    @Override
    protected String getUrl() {
        return "api-user/user/getPage";
    }

    @Override
    public void onItemObjectClick(View view, int date, Object o) {
        Intent intent= new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", PersonnelAbolishFragment.class.getName());
        Bundle bundle= new Bundle();
        intent.putExtra("title", "重置信息");
        // type 1 opens the same record for editing, with 删除 and 确定 buttons in
        // PersonnelAbolishFragment.
        intent.putExtra("type",1);
        intent.putExtra("entry",(Serializable) mAdapter.getData().get(date));
        intent.putExtra("OPERATE",false);
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(),intent,1000);
    }
}
