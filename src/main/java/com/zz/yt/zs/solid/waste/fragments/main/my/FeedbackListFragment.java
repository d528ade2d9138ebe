/*
 * Lists feedback entries from the feedback query endpoint through the shared list base class, with
 * the search area hidden. The add button and item clicks both open BaseProcessActivity with
 * FeedbackAbolishFragment's class name and request code 1000. Add passes type 0 for a new entry;
 * an item click passes type 1 plus the selected FeedbackBean for a read-only view.
 */
package com.zz.yt.zs.solid.waste.fragments.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.FeedbackAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.FeedbackBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.my.FeedbackContract;
import com.zz.yt.zs.solid.waste.mvp.impl.my.FeedbackModel;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class FeedbackListFragment extends BaseListMenuFragment<FeedbackAdapter, FeedbackBean, FeedbackContract> {

    @BindView(R.id.tv_add)
    TextView mAdd;

    @Override
    protected Object setLayout() {
        return R.layout.jointquerylist_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        lSearch.setVisibility(View.GONE);
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                intent.putExtra("title", "用户反馈");
                // The same fragment class serves both adding and viewing; only the bundle's type,
                // the entry and the title differ between the two launches.
                intent.putExtra("fragmentString", FeedbackAbolishFragment.class.getName());
                ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
            }
        });
    }

    @Override
    protected void setOnItemClickListener(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("title", "用户反馈详情");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // Passed as Serializable under "entry", where FeedbackAbolishFragment.setViewData reads it
        // back; the cast requires the bean to implement Serializable.
        bundle.putSerializable("entry", (Serializable) mAdapter.getData().get(position));
        intent.putExtras(bundle);
        intent.putExtra("fragmentString", FeedbackAbolishFragment.class.getName());
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected Type getType() {
        // Gson needs this TypeToken subclass to keep the full DataBean<FeedbackBean> type, since
        // generic arguments are erased at runtime.
        return new TypeToken<DataBean<FeedbackBean>>() {
        }.getType();
    }

    @Override
    protected FeedbackAdapter setAdapter() {
        return new FeedbackAdapter(getContext(), new ArrayList<FeedbackBean>());
    }

    @Override
    public BaseListMenuModel<FeedbackBean, FeedbackContract> createModel() {
        return new FeedbackModel();
    }

    @Override
    protected String getUrl() {
        return "/api-web/sysFeedback/query";
    }
}
