/*
 * Lists transport tasks from /api-web/taskBase/getPage and lets the user start or finish each one.
 * The base list fragment drives loading through getUrl, getMap, getType, setAdapter and
 * createModel. The type argument from newInstance is read back in getData and then picks the
 * status filter, whether the add button shows, and the OPERATE flag for details. Row taps open a
 * detail screen, while the adapter's item-object callback posts a start or finish call and reloads
 * the list on success. Both screens open through BaseProcessActivity with request code 1000.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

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
import com.zz.yt.zs.solid.waste.adapters.TransportTaskAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportTaskBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.TransportTaskContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical.TransportTaskModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 转运任务
 */
public class TransportTaskFragment extends BaseListMenuFragment<TransportTaskAdapter, TransportTaskBean, TransportTaskContract>
        implements OnItemObjectClick {
    /**
     * Mode taken from the arguments: 0 lists status 0 and 1 tasks with an add button and OPERATE
     * true, any other value lists status 2 tasks without the button.
     */
    private int type;
    @BindView(R.id.tv_add)
    TextView mAdd;

    /**
     * Stores type under the key "type", which getData reads back from mBundle.
     */
    public static TransportTaskFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        TransportTaskFragment fragment = new TransportTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object setLayout() {
        return R.layout.jointquerylist_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        lSearch.setVisibility(View.GONE);
        // Depends on type already holding the bundle value from getData; if it has not been read
        // yet, it is still 0 and the button shows.
        mAdd.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), BaseProcessActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("title", "新增路线");
                // BaseProcessActivity is told which fragment to host by class name, here
                // RouteAbolishFragment, and also receives the current type.
                intent.putExtra("fragmentString", RouteAbolishFragment.class.getName());
                ActivityUtils.startActivityForResult(TransportTaskFragment.this.getActivity(), intent, 1000);
            }
        });
        mAdapter.setOnItemObjectClick(this);
    }

    @Override
    protected void getData() {
        super.getData();
        type = mBundle.getInt("type");
    }


    @Override
    protected void setOnItemClickListener(int pos) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("type", type);
        // The selected row bean is carried to the detail fragment as a Serializable extra.
        intent.putExtra("content", (Serializable) mAdapter.getData().get(pos));
        intent.putExtra("title", "详情");
        // OPERATE is true only for type 0, so type 1 opens the same detail fragment with it false.
        intent.putExtra("OPERATE", type == 0);
        intent.putExtra("fragmentString", TransportTaskAbolishFragment.class.getName());
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // Example: type 0 sends status "0,1", while type 1, as used by the tab screen, sends "2".
        map.put("status", type == 0 ? "0,1" : "2");
        return map;
    }

    @Override
    protected Type getType() {
        return new TypeToken<DataBean<TransportTaskBean>>() {
        }.getType();
    }

    @Override
    protected TransportTaskAdapter setAdapter() {
        // The adapter receives the type value at creation and keeps that value for its lifetime.
        return new TransportTaskAdapter(getContext(), new ArrayList<>(), type);
    }

    @Override
    public BaseListMenuModel<TransportTaskBean, TransportTaskContract> createModel() {
        return new TransportTaskModel();
    }

    @Override
    public void onItemObjectClick(View v, int pos, Object o) {
        // Status "0" leads to a start call and any other status, including "1", leads to finish;
        // for example id 7 with status "0" gives /api-web/taskBase/start/7.
        if (mAdapter.getData().get(pos).getStatus().equals("0")) {
            operation("/api-web/taskBase/start/" + mAdapter.getData().get(pos).getId());
        } else {
            operation("/api-web/taskBase/finish/" + mAdapter.getData().get(pos).getId());
        }
    }

    /**
     * Sends the call with an empty parameter map, then re-serializes the raw result to JSON and
     * parses it as BaseEntrie<String> to read isOk and msg. On success beginRefreshing reloads the
     * list so the row shows its new status. A failure message or network error is shown as a
     * toast, and the loading indicator is hidden on every path.
     */
    private void operation(String url) {
        showLoading();
        NextObservable.getObject(url, new HashMap<>(), new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                hideLoading();
                BaseEntrie<String> baseEntrie = GsonUtils.fromJson(GsonUtils.toJson(o), new TypeToken<BaseEntrie<String>>() {
                }.getType());
                if (baseEntrie.isOk()) {
                    mRefresh.beginRefreshing();
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }

            @Override
            public void onError(String e) {
                hideLoading();
                ToastUtils.showShort(e);
            }
        });
    }

    @Override
    protected String getUrl() {
        return "/api-web/taskBase/getPage";
    }
}
