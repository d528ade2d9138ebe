/*
 * Lists transport tasks that have not been taken yet, 10 per request, searchable by transport
 * number. fetchData reads the arguments, wires the list, search and refresh views, and sends the
 * first request. setMenu receives each page, reports the total to the host activity and replaces
 * or appends rows. Tapping a row needs GPS switched on: it opens the task detail screen for a
 * result, or else offers to open the location settings. update lets outside code start a refresh.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.Status;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.TransportAgencyAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.bean.TransportAgencyBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.TransportAgencyContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transport.TransportAgencyModel;
import com.zz.yt.zs.solid.waste.net.AssessmentUp;
import com.zz.yt.zs.solid.waste.net.OnTransportClick;
import com.zz.yt.zs.solid.waste.tool.GpsUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 待办任务
 */
public class TransportAgencyFragment extends BaseListMenuFragment<TransportAgencyAdapter, TransportAgencyBean, TransportAgencyContract> implements AssessmentUp, IosPopupWindow.PopupWindouOnclick {
    /**
     * Set only when the attaching context implements OnTransportClick; setMenu uses it to report
     * the total count.
     */
    private OnTransportClick onTransportClick;

    /**
     * The arguments start empty, so in fetchData the "entry" and "map" reads give null and
     * TITLE_BOOLEAN falls back to false.
     */
    public static TransportAgencyFragment newInstance() {
        Bundle bundle = new Bundle();
        TransportAgencyFragment fragment = new TransportAgencyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty because all view setup happens in fetchData.
     */
    @Override
    protected void initView() {

    }

    private ChoicePopupWindow choicePopupWindow;

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();

        // A pull refresh clears the filter so all tasks load; a search trims the typed text, for
        // example "  T001 " becomes "T001".
        if (isRefresh) {
            search = "";
        } else {
            search = mSearch.getText().toString().trim();
        }

        map.put("transportNo", search);
        return map;
    }

    @Override
    public void fetchData() {
        super.fetchData();
        mSearch.setHint("请输入运输单号查询");

        mDate = (TransportAgencyBean) mBundle.getSerializable("entry");
        map = (SerializableMap) mBundle.getSerializable("map");
        titleBoolean = mBundle.getBoolean("TITLE_BOOLEAN", false);

        // The title bar is shown only when the caller passes TITLE_BOOLEAN as true.
        if (titleBoolean) {
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (presenter != null)
            presenter.onGetMenu(getUrl(), page, 10, getMap());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mCustomer.setLayoutManager(linearLayoutManager);
        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));

        mAdapter = setAdapter();
        mCustomer.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                setOnItemClickListener(position);
            }
        });

        iSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // REFRESH makes setMenu replace the rows, and isRefresh false makes getMap use the
                // typed text, starting again from page 1.
                mStatus = Status.REFRESH;
                isRefresh = false;
                page = 1;
                presenter.onGetMenu(getUrl(), 1, 10, getMap());
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnTransportClick) {
            onTransportClick = (OnTransportClick) context;
        }
    }

    @Override
    public void setMenu(BaseEntrie entries) {
        // The plain background is restored first, so the no-data image only stays when a refreshed
        // page comes back empty.
        mCustomer.setBackgroundResource(R.color.back_gray);
        close(0);

        DataBean<TransportAgencyBean> dataBean = (DataBean<TransportAgencyBean>) entries.getData(new TypeToken<DataBean<TransportAgencyBean>>() {
        }.getType(), true);
        if (dataBean != null) {
            // The total from the server becomes maxNumber and is reported to the host together
            // with the value 1.
            maxNumber = dataBean.getTotal();
            onTransportClick.news(1, maxNumber);
        }
        if (dataBean != null && dataBean.getData().size() > 0) {
            // A refresh replaces the adapter data, and a later page is appended. An empty refreshed
            // page replaces the data and shows the no-data background; an empty later page keeps it.
            if (mStatus == Status.REFRESH) {

                ((TransportAgencyAdapter) mAdapter).setDate(dataBean.getData());
            } else
                ((TransportAgencyAdapter) mAdapter).addAll(dataBean.getData());
        } else if (mStatus == Status.REFRESH) {
            ((TransportAgencyAdapter) mAdapter).setDate(dataBean != null ? dataBean.getData() : new ArrayList<>());
            mCustomer.setBackgroundResource(R.mipmap.no_data);
        }

    }

    @Override
    protected void setOnItemClickListener(int position) {
        if (GpsUtil.isOPen(getContext())) {
            // The position indexes the adapter's current data, so it refers to the row as it is
            // displayed at the time of the click.
            TransportAgencyBean bean = ((TransportAgencyAdapter) mAdapter).getData().get(position);
            Intent intent;
            // BaseProcessActivity builds the fragment named by "fragmentString" and passes the
            // task under "content", which TransportAgencyAbolishFragment reads in getBundle.
            intent = new Intent(getContext(), BaseProcessActivity.class);
            intent.putExtra("fragmentString", TransportAgencyAbolishFragment.class.getName());
            intent.putExtra("title", "任务详情");
            intent.putExtra("color", R.color.more_green);
            intent.putExtra("OPERATE", false);
            intent.putExtra("content", bean);
            // Request code 10076: when the task is taken, the detail screen finishes with
            // RESULT_OK and puts the task data under "entry".
            ActivityUtils.startActivityForResult(getActivity(), intent, 10076);
        } else {
            setDialog("提示", "此功能需要打开GPS定位功能，是否开启GPS定位功能", "确定");
        }
    }


    @Override
    protected Type getType() {
        // Same page type that setMenu parses, a DataBean wrapping the list of TransportAgencyBean.
        return new TypeToken<DataBean<TransportAgencyBean>>() {
        }.getType();
    }

    @Override
    protected TransportAgencyAdapter setAdapter() {
        return new TransportAgencyAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected String getUrl() {
        return "/api-web/driver-app/selectNotTake";
    }

    @Override
    public BaseListMenuModel<TransportAgencyBean, TransportAgencyContract> createModel() {
        return new TransportAgencyModel();
    }


    @Override
    public void update(Object o) {
        if (mRefresh != null) {
            // Null-checked because update may be called before the view exists or after it is
            // gone.
            mRefresh.beginRefreshing();
        }
    }

    private void setDialog(String title, String content, String determine) {
        // The popup is created once and reused; each call resets its texts and listener before
        // showing it.
        if (choicePopupWindow == null)
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        choicePopupWindow.setTitle(title);
        choicePopupWindow.setContent(content);
        choicePopupWindow.setDetermine(determine);
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mSearch);
    }

    @Override
    public void popupOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_determine:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Opens the system location settings under request code 0x377, then dismisses the
                // prompt.
                startActivityForResult(intent, 0x377);

                if (choicePopupWindow != null)
                    choicePopupWindow.dismiss();
                break;
            case R.id.tv_cancel:
                choicePopupWindow.dismiss();
                break;
        }
    }
}
