/*
 * Lists standardized-assessment batches in a paged, pull-to-refresh list, with a search box that
 * filters by batch number. Each request goes through the presenter's getStorage with the endpoint,
 * page number, page size 10 and search text, and the reply comes back through getStorage(DataBean)
 * or onError. The fields page, mStatus, search and maxNumber are shared state: refresh and
 * load-more set them before a request, and the callbacks read mStatus to decide whether to replace
 * or append rows and whether to roll the page back. Tapping a row opens ExamineActivity with that
 * row's data.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.zz.yt.zs.solid.waste.adapters.CheckInquireAdapter;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.CheckInquireContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.CheckInquireModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.assessment.CheckInquirePresenter;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 执法，考核，规范化考核批次查询页面
 */
public class CheckInquireActivity extends BaseMvpActivity<CheckInquireModel, CheckInquireContract.View, CheckInquirePresenter> implements CheckInquireContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.mt_title)//                   标题
    MinTitleView mTitle;
    @BindView(R.id.rl_customer)//                主页面列表
    RecyclerView mCustomer;
    @BindView(R.id.rl_modulename_refresh)//      刷新
    BGARefreshLayout mRefresh;
    @BindView(R.id.tv_search)//                  查询框
    EditText eSearch;
    @BindView(R.id.iv_search)//                  查询
    ImageView iSearch;

    /**
     * Replaced as a whole on refresh and appended to on load-more.
     */
    private CheckInquireAdapter processAdapter;
    /**
     * One-based number of the last requested page; raised before a load-more request and lowered
     * again by close(1) if that request fails.
     */
    private int page = 1;
    /**
     * Marks whether the pending request is a refresh or a load-more; getStorage and close branch
     * on it.
     */
    private Status mStatus = Status.REFRESH;
    /**
     * search keeps the current filter text so that later load-more pages ask with the same filter.
     */
    private String url, title, search;
    /**
     * Total from the last response, which is passed with page to OverUtil.isF to decide whether
     * another page is requested.
     */
    private int maxNumber;

    @Override
    protected Object setLayout() {
        return R.layout.publicrecyclerview;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
    }


    /**
     * 初始化页面控件
     */
    private void initView() {
        title = getIntent().getStringExtra("title");
        url = "/api-web/wasteStandardizedAssessmentJudge/query";
        eSearch.setHint("请输入考核批次号查询");
        mTitle.setText(title);
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // First load asks for page 1 with 10 rows and no filter; mStatus starts as REFRESH, so the
        // reply replaces the list.
        if (presenter != null) presenter.getStorage(url, 1, 10, "");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mCustomer.setLayoutManager(manager);
        mRefresh.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getBaseContext(), true);
        mRefresh.setRefreshViewHolder(viewHolder);    //适配器
        processAdapter = new CheckInquireAdapter(CheckInquireActivity.this, new ArrayList<>());
        mCustomer.setAdapter(processAdapter);    //item点击事件的监听
        processAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int adapterPosition, long adapterId) {
                // The tapped row is cast to Serializable and passed under "entry", and the
                // checkTypeId this activity was started with is forwarded as "CHECKTYPE".
                Intent intent = new Intent(CheckInquireActivity.this, ExamineActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entry", (Serializable) processAdapter.getItem(adapterPosition));
                intent.putExtras(bundle);
                intent.putExtra("CHECKTYPE", getIntent().getStringExtra("checkTypeId"));
                intent.putExtra("title", "考核记录");
                ActivityUtils.startActivity(intent);
            }
        });
        iSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String input = eSearch.getText().toString();
                // An empty box only shows a hint toast; to clear a filter the user pulls down,
                // which resets search to "".
                if (input.isEmpty()) {
                    ToastUtils.showShort("请输入考核批次号查询");
                } else {
                    search = input;
                    refresh(search);
                }
            }
        });
    }

    /**
     * Every new query restarts at page 1 in REFRESH mode so the reply replaces the list instead of
     * appending to it; par becomes the filter.
     */
    private void refresh(String par) {
        mStatus = Status.REFRESH;
        page = 1;
        if (presenter != null) presenter.getStorage(url, 1, 10, par);
    }

    @Override
    public CheckInquireModel createModel() {
        return new CheckInquireModel();
    }

    @Override
    public CheckInquirePresenter createPresenter() {
        return new CheckInquirePresenter();
    }

    @Override
    public CheckInquireContract.View createView() {
        return this;
    }

    @Override
    public void getStorage(DataBean<CompanyDateBean> dateBean) {
        mCustomer.setBackgroundResource(R.color.back_gray);
        // close(0) ends the spinner without changing page, because the requested page did arrive.
        close(0);
        // Stored for the next load-more check.
        maxNumber = dateBean.getTotal();
        // Null or empty data on a refresh clears the adapter and shows the no-data image; an
        // empty further page keeps the loaded rows.
        if (dateBean.getData() != null && dateBean.getData().size() > 0) {
            if (mStatus == Status.REFRESH) {
                processAdapter.setDate(dateBean.getData());
                processAdapter.notifyDataSetChanged();
            } else {
                processAdapter.addAll(dateBean.getData());
            }
        } else if (mStatus == Status.REFRESH) {
            processAdapter.setDate(null);
            mCustomer.setBackgroundResource(R.mipmap.no_data);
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
        // close(1) undoes the page increment of a failed load-more, e.g. a failed request for page
        // 3 leaves page at 2, so the next pull asks for page 3 again; on a refresh it only stops
        // the spinner. Rows already shown stay and only the background changes.
        close(1);
        ToastUtils.showShort(throwable);
        mCustomer.setBackgroundResource(R.mipmap.no_data);
    }

    private void close(int p) {
        if (mStatus == Status.REFRESH) {
            mRefresh.endRefreshing();
        } else {
            page = page - p;
            mRefresh.endLoadingMore();
        }
    }

    /**
     * 下拉刷新
     **/
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-down drops any filter, so refreshing always reloads the unfiltered first page.
        search = "";
        refresh(search);
    }

    /**
     * 上拉刷新
     **/
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (presenter != null) {
            // page is raised before the check, so from page 1 both the check and the request are
            // for page 2. Returning true lets the layout show its load-more state until close
            // calls endLoadingMore; returning false sends no request.
            mStatus = Status.MORE;
            page++;
            if (OverUtil.isF(page, maxNumber)) {
                presenter.getStorage(url, page, 10, search);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
