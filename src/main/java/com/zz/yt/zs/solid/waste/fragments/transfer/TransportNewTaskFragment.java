/*
 * Lists route transport tasks in a menu-list fragment whose base class is given the page URL, the
 * Gson type, the adapter and the model through the overridden hooks. The add button opens
 * BaseProcessActivity hosting RouteAbolishFragment to create a route. Adapter item clicks reach
 * onItemObjectClick, which either calls the start or finish endpoint for the task, chosen by its
 * status, or opens the detail screen with the task bean. After a successful start or finish call,
 * operation starts mRefresh's refresh so the changed status is shown.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.TransportNewTaskAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportNewTaskBean;
import com.zz.yt.zs.solid.waste.bean.TransportTaskBean;
import com.zz.yt.zs.solid.waste.fragments.transfer.medical.RouteAbolishFragment;
import com.zz.yt.zs.solid.waste.fragments.transfer.medical.TransportTaskAbolishFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.TransportNewTaskContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical.TransportNewTaskModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The type arguments fix the adapter, the row bean and the contract, and the fragment registers
 * itself as the adapter's item-object listener in initView.
 */
public class TransportNewTaskFragment
        extends BaseListMenuFragment<TransportNewTaskAdapter, TransportNewTaskBean, TransportNewTaskContract>
        implements OnItemObjectClick {
    /**
     * Bound to R.id.tv_add by TransportNewTaskFragment_ViewBinding.
     */
    @BindView(R.id.tv_add)
    TextView mAdd;

    /**
     * Sets an empty Bundle so getArguments() returns non-null even though no arguments are passed.
     */
    public static TransportNewTaskFragment newInstance() {
        Bundle args = new Bundle();
        TransportNewTaskFragment fragment = new TransportNewTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.jointquerylist_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // super.initView() runs first; lSearch and mAdapter are inherited fields used after it,
        // and the search area is hidden for this list.
        lSearch.setVisibility(View.GONE);
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //新增路线
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                // The hosted fragment is passed as a class-name string under "fragmentString",
                // with "type" 0 and the screen title.
                intent.putExtra("type", 0);
                intent.putExtra("title", "新增路线");
                intent.putExtra("fragmentString", RouteAbolishFragment.class.getName());
                // Request code 1000 is shared with the detail screen opened in onItemObjectClick.
                ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
            }
        });
        // Routes the adapter's per-item clicks, with their index and object, to onItemObjectClick.
        mAdapter.setOnItemObjectClick(this);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument
        // DataBean<TransportNewTaskBean> at runtime, which plain class literals lose to erasure.
        return new TypeToken<DataBean<TransportNewTaskBean>>() {
        }.getType();
    }

    @Override
    protected TransportNewTaskAdapter setAdapter() {
        // The adapter starts with an empty list.
        return new TransportNewTaskAdapter(getContext(), new ArrayList<TransportNewTaskBean>());
    }

    @Override
    public BaseListMenuModel<TransportNewTaskBean, TransportNewTaskContract> createModel() {
        return new TransportNewTaskModel();
    }

    @Override
    public void onItemObjectClick(View view, int index, Object object) {
        /**
         * 运送任务包括：任务开始、任务结束
         */
        final TransportTaskBean bean = (TransportTaskBean) object;
        // Index 0 is the task action: status "0" calls /api-web/taskBase/start/{id}, any other
        // status calls /finish/{id}; for example, id 12 with status "1" goes to /finish/12.
        // getStatus() must not be null, since equals is called on it.
        if (index == 0) {
            if (bean.getStatus().equals("0")) {
                operation("/api-web/taskBase/start/" + bean.getId());
            } else {
                operation("/api-web/taskBase/finish/" + bean.getId());
            }
        } else {
            //详情
            Intent intent = new Intent();
            // Any other index opens the detail screen, passing the clicked bean as "content" and
            // OPERATE true, with the same request code 1000.
            intent.setClass(getContext(), BaseProcessActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("content", bean);
            intent.putExtra("title", "详情");
            intent.putExtra("OPERATE", true);
            intent.putExtra("fragmentString", TransportTaskAbolishFragment.class.getName());
            ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
        }
    }

    /**
     * Sends the request with an empty parameter map; the loading indicator shown here is hidden in
     * both callbacks, so it never stays up after a reply or an error.
     */
    private void operation(String url) {
        showLoading();
        NextObservable.getObject(url, new HashMap<String, Object>(), new Observer<Object>() {
            @Override
            public void onError(String s) {
                hideLoading();
                ToastUtils.showShort(s);
            }

            @Override
            public void onNext(Object object) {
                hideLoading();
                // NextObservable returns an untyped object, so it is serialized back to JSON and
                // parsed as BaseEntrie<String> to read isOk() and getMsg().
                BaseEntrie<String> yuanEntrie = GsonUtils.fromJson(GsonUtils.toJson(object), new TypeToken<BaseEntrie<String>>() {
                }.getType());
                if (yuanEntrie.isOk()) {
                    // On success the list refresh is started so the task's new status appears; on
                    // failure the server message is shown instead.
                    mRefresh.beginRefreshing();
                } else {
                    ToastUtils.showShort(yuanEntrie.getMsg());
                }
            }
        });
    }

    @Override
    protected String getUrl() {
        // Page endpoint handed to the base list class.
        return "/api-web/taskBase/getRouteTaskPage";
    }

    @Override
    protected void setOnItemClickListener(int position) {

    }
}
