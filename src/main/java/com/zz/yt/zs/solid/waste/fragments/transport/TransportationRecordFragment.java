/*
 * Shows transport records as a paged, searchable list built on the shared list-menu base class.
 * fetchData reads the bundle arguments and requests a page of ten through the presenter, using the
 * parameters from getMap. It then wires up the list, pull-to-refresh and the search button.
 * Selecting a row opens MapActivity for that record. getType tells the base class how to parse the
 * response, and update, called through AssessmentUp, starts a new refresh.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.constants.Status;
import com.zz.yt.zs.solid.waste.adapters.TransportationRecordAdapter;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.bean.TransportationRecordBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.TransportationRecordContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transport.TransportationRecordModel;
import com.zz.yt.zs.solid.waste.net.AssessmentUp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class TransportationRecordFragment extends BaseListMenuFragment<TransportationRecordAdapter, TransportationRecordBean, TransportationRecordContract> implements AssessmentUp {

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static TransportationRecordFragment newInstance() {
        Bundle args = new Bundle();
        TransportationRecordFragment fragment = new TransportationRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getUrl() {
        return "/api-web/driver-app/selectIsComplete";
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // A refresh clears the search so the list reloads unfiltered. Otherwise the trimmed search
        // box text filters by transport number, so "  T01 " is sent as "T01".
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }
        // The key is always sent, holding an empty string when no filter applies.
        map.put("transportNo", search);

        return map;
    }

    @Override
    public void fetchData() {
        super.fetchData();
        mSearch.setHint("请输入运输单号查询");
        mDate = (TransportationRecordBean) mBundle.getSerializable("entry");
        map = (SerializableMap) mBundle.getSerializable("map");
        // Defaults to false, so the title stays hidden unless TITLE_BOOLEAN is passed as true.
        titleBoolean = mBundle.getBoolean("TITLE_BOOLEAN", false);
        if (titleBoolean) {
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }
        // Requests the current page with a page size of 10, using getMap for the filter; the
        // request is skipped while no presenter exists.
        if (presenter != null) {
            ((BaseListMenuPresenter) presenter).onGetMenu(getUrl(), page, 10, getMap());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCustomer.setLayoutManager(layoutManager);
        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        // setAdapter builds a new adapter over an empty list, and the same instance is given to
        // the RecyclerView and used by item clicks.
        mAdapter = setAdapter();
        mCustomer.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                setOnItemClickListener(position);
            }
        });
        iSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching restarts at page 1 in refresh mode. isRefresh is set to false first so
                // that getMap reads the search box instead of clearing the search.
                mStatus = Status.REFRESH;
                isRefresh = false;
                page = 1;
                ((BaseListMenuPresenter) presenter).onGetMenu(getUrl(), 1, 10, getMap());
            }
        });
    }

    @Override
    protected void initView() {}

    @Override
    protected void setOnItemClickListener(int position) {
        // position indexes the adapter's current data list, so it must match the rows on screen.
        final TransportationRecordBean bean = mAdapter.getData().get(position);
        // Open the map for the selected record
        Intent intent = new Intent(getContext(), MapActivity.class);
        intent.putExtra("OPERATE", bean);
        // Request code 1000 identifies this launch when a result comes back to the activity.
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can parse the
        // response as DataBean of TransportationRecordBean.
        return new TypeToken<DataBean<TransportationRecordBean>>(){}.getType();
    }

    @Override
    protected TransportationRecordAdapter setAdapter() {
        return new TransportationRecordAdapter(getContext(), new ArrayList<>());
    }

    @Override
    public BaseListMenuModel<TransportationRecordBean, TransportationRecordContract> createModel() {
        return new TransportationRecordModel();
    }

    @Override
    public void update(Object message) {
        if (mRefresh != null) {
            mRefresh.beginRefreshing();
        }
    }
}
