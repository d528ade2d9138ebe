/*
 * List screen for waste business records. It loads pages of ten from one of two endpoints, chosen
 * by the intent's type extra, and offers pull-to-refresh, load-more and a name search. Every
 * request goes through the presenter with getMap's parameters, and the presenter answers in
 * getStorage or onError. The shared fields mStatus, page and isRefresh record which kind of
 * request is in flight, so the answer can replace or append rows and close the right indicator.
 * Tapping a row or the title button opens BaseProcessActivity with a fragment named in the extras,
 * and a successful result from it starts a refresh.
 */
package com.zz.yt.zs.solid.waste.activitys.operatingunit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.constants.Status;
import com.pelnobex.android.jar.mvp.BaseMvpActivity;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.OperationDWAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.OperationStorageAbolishFragment;
import com.zz.yt.zs.solid.waste.fragments.management.IntoChoiceFragment;
import com.zz.yt.zs.solid.waste.fragments.operation.OperationDepositFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.operation.OperationDWContract;
import com.zz.yt.zs.solid.waste.mvp.impl.operation.OperationDWModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.operation.OperationDWPresenter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class OperationDWActivity extends BaseMvpActivity<OperationDWModel, OperationDWContract.View, OperationDWPresenter> implements OperationDWContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rl_customer)
    RecyclerView mCustomer;
    @BindView(R.id.mt_title)
    MinTitleView mTitle;
    @BindView(R.id.rl_modulename_refresh)
    BGARefreshLayout mRefresh;
    @BindView(R.id.iv_search)
    ImageView iSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    private String title;
    private String url;
    private String type;
    private OperationDWAdapter processAdapter;
    /**
     * Page number of the last request, starting at 1; load-more raises it before asking, and close
     * rolls it back on failure.
     */
    private int page = 1;
    /**
     * Tells whether the answer in flight replaces the list (REFRESH) or is appended (MORE).
     */
    private Status mStatus = Status.REFRESH;
    /**
     * Total count reported by the last answer, used to decide whether another page exists.
     */
    private int maxNumber;
    /**
     * When true, getMap clears the search box and sends an empty name instead of the box's text.
     */
    private boolean isRefresh;
    private String search;


    @Override
    protected Object setLayout() {
        return R.layout.publicrecyclerview;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // A type of exactly "128" selects the outbound list; any other value, null included,
        // selects the inbound one.
        if ("128".equals(type)) {
            url = "/api-web/wasteBusinessOut/queryAll";
        } else {
            url = "/api-web/wasteBusinessIn/queryAll";
        }
        mTitle.setText(title);
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setMoreText("入库", R.color.blue_back);
        if (presenter != null) {
            // The first page of ten is requested while mStatus still holds its initial REFRESH, so
            // the answer replaces the list.
            presenter.getStorage(url, 1, 10, getMap());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mCustomer.setLayoutManager(linearLayoutManager);
        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getBaseContext(), true));
        ArrayList<OperationDepositBean> recyclerBeans = new ArrayList<>();
        tvSearch.setHint("请输入废物名称查询");
        processAdapter = new OperationDWAdapter(this, recyclerBeans);
        mCustomer.setAdapter(processAdapter);
        processAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                Intent mIntent = new Intent(OperationDWActivity.this, BaseProcessActivity.class);
                Bundle bundle = new Bundle();
                if ("128".equals(type)) {
                    // For the outbound type the whole row bean goes along as "entry"; otherwise
                    // only its batch number is passed as "Code".
                    bundle.putSerializable("entry", (Serializable) processAdapter.getData().get(position));
                    bundle.putString("fragmentString", OperationDepositFragment.class.getName());
                } else {
                    bundle.putSerializable("Code", processAdapter.getData().get(position).getBatchNo());
                    bundle.putString("fragmentString", OperationStorageAbolishFragment.class.getName());
                    bundle.putBoolean("OPERATE", false);
                }
                bundle.putString("title", title + "详情");
                mIntent.putExtras(bundle);
                // Request code 1000 is not checked on return; any RESULT_OK result refreshes the
                // list.
                ActivityUtils.startActivityForResult(OperationDWActivity.this, mIntent, 1000);
            }
        });
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //入库
                Intent intent = new Intent();
                intent.setClass(OperationDWActivity.this, BaseProcessActivity.class);
                intent.putExtra("fragmentString", IntoChoiceFragment.class.getName());
                // OPERATE is false here, while OperationDWListActivity opens the same fragment
                // with true.
                intent.putExtra("OPERATE", false);
                intent.putExtra("title", "入库");
                ActivityUtils.startActivityForResult(OperationDWActivity.this, intent, 1000);
            }
        });

        iSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //搜索
                search();
            }
        });

    }

    @Override
    public OperationDWModel createModel() {
        return new OperationDWModel();
    }

    @Override
    public OperationDWContract.View createView() {
        return this;
    }

    @Override
    public OperationDWPresenter createPresenter() {
        return new OperationDWPresenter();
    }

    @Override
    public void getStorage(DataBean<OperationDepositBean> entries) {
        mCustomer.setBackgroundResource(R.color.back_gray);
        // close(0) ends the indicator without changing page, since this page arrived.
        close(0);
        maxNumber = entries.getTotal();
        // A non-empty page replaces the rows on refresh or is appended on load-more.
        if (entries.getData() != null && entries.getData().size() > 0) {
            if (mStatus == Status.REFRESH) {
                processAdapter.setDate(entries.getData());
                processAdapter.notifyDataSetChanged();
            } else {
                processAdapter.addAll(entries.getData());
            }
        } else {
            // A null or empty refresh page clears the adapter and shows the no-data image; an
            // empty load-more page keeps the rows already listed.
            if (mStatus == Status.REFRESH) {
                processAdapter.setDate(null);
                mCustomer.setBackgroundResource(R.mipmap.no_data);
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(String throwable) {
        // close(1) undoes the page increment of a failed load-more, e.g. page 3 goes back to 2 so
        // the next pull asks for 3 again; after a refresh it only ends the indicator.
        close(1);
        ToastUtils.showShort(throwable);

        // The no-data background is set on any error, even when rows from earlier pages remain.
        mCustomer.setBackgroundResource(R.mipmap.no_data);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page 1 and sets isRefresh, so getMap clears the search box
        // and drops the name filter.
        mStatus = Status.REFRESH;
        page = 1;
        search = "";
        isRefresh = true;
        if (presenter != null) {
            presenter.getStorage(url, page, 10, getMap());
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (presenter != null) {
            mStatus = Status.MORE;
            // page is raised before the check, so the check is made against the page about to be
            // requested.
            page++;

            isRefresh = false;
            // A request is sent and true is returned, telling the layout a load is running, only
            // when OverUtil.isF(page, maxNumber) holds; otherwise false is returned.
            if (OverUtil.isF(page, maxNumber)) {
                presenter.getStorage(url, page, 10, getMap());
                return true;
            }
        }
        // Also reached with no presenter, in which case page and mStatus stay unchanged.
        return false;
    }

    private void close(int number) {
        // Ends whichever indicator the request started, chosen by mStatus; number is how many
        // pages to step back after a load-more.
        if (mStatus == Status.REFRESH) {
            mRefresh.endRefreshing();
        } else {
            page -= number;
            mRefresh.endLoadingMore();
        }
    }

    protected void search() { //进行查询
        // A search is a refresh of page 1 that keeps isRefresh false, so getMap sends the box's
        // text as the name filter.
        mStatus = Status.REFRESH;
        page = 1;
        isRefresh = false;
        presenter.getStorage(url, page, 10, getMap());
    }

    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> params = new HashMap<>();
        // The name filter stays an empty string when the box is being cleared.
        String field = "";
        if (isRefresh) {
            tvSearch.setText("");
        } else {
            field = tvSearch.getText().toString(); //获取字符串
        }
        params.put("wasteName", field);
        // isLocal is always sent as 1.
        params.put("isLocal", 1);
        return params;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // beginRefreshing makes the layout call onBGARefreshLayoutBeginRefreshing, which
            // reloads page 1 without the name filter.
            mRefresh.beginRefreshing();
        }
    }
}
