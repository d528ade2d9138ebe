/*
 * Shows a paged list screen that fetches rows through BaseListMenuPresenter in pages of 10, with
 * pull-to-refresh, load-more and a search button. The screen's arguments supply an entry object, a
 * request parameter map and whether the title bar is shown. Every fetch path sets page and mStatus
 * before calling presenter.onGetMenu. setMenu and onError read mStatus to decide whether to
 * replace or append rows and which indicator to stop. Subclasses provide the adapter, the
 * row-click action, the parse Type and the request URL.
 */
package com.zz.yt.zs.solid.waste.base.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.base.BaseRecyclerAdapter;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.Status;
import com.pelnobex.android.jar.mvp.BaseMvpFragment;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Acts as its own contract view and refresh delegate; the generic adapter, T and Api types come
 * from the subclass.
 */
public abstract class BaseListMenuFragment<adapter extends BaseRecyclerAdapter, T, Api> extends
        BaseMvpFragment<BaseListMenuModel<T, Api>, ListMenuContract.View<T>, BaseListMenuPresenter<T, Api>> implements ListMenuContract.View<T>, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.mt_title)
    protected MinTitleView mTitle;
    @BindView(R.id.rl_customer)
    protected RecyclerView mCustomer;
    @BindView(R.id.rl_modulename_refresh)
    protected BGARefreshLayout mRefresh;
    @BindView(R.id.tv_search)
    protected EditText mSearch;
    @BindView(R.id.layout_search)
    protected LinearLayout lSearch;
    @BindView(R.id.iv_search)
    protected ImageView iSearch;
    @BindView(R.id.iv_noDate)
    protected ImageView mNoDate;
    protected adapter mAdapter;
    protected SerializableMap map;
    protected T mDate;
    /**
     * Total count from the latest response, passed with the next page number to OverUtil.isF when
     * deciding whether load-more may request.
     */
    protected int maxNumber;
    protected boolean isRefresh;
    protected String search;
    /**
     * The page number starts at 1 and every refresh path resets it to 1, while load-more advances
     * it before the request.
     */
    protected int page = 1;
    /**
     * Set before each request so the reply knows whether to replace the list (REFRESH) or append
     * to it (MORE).
     */
    protected Status mStatus = Status.REFRESH;
    protected boolean titleBoolean;

    @Override
    protected Object setLayout() {
        return R.layout.publicrecyclerview;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    protected void initView() {
        // Must run before titleBoolean is read, since that flag is only set from the arguments
        // here.
        getBundle();
        if (titleBoolean) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(mBundle.getString("title"));
        } else {
            mTitle.setVisibility(View.GONE);
        }
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The first page is requested with the argument map as parameters.
        if (presenter != null)
            presenter.onGetMenu(getUrl(), page, 10, getMap());
        LinearLayoutManager LinearLayoutManager = new LinearLayoutManager(getContext());
        mCustomer.setLayoutManager(LinearLayoutManager);
        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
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
                // A search starts over at page 1 in REFRESH mode, so its results replace the
                // current rows rather than being appended.
                mStatus = Status.REFRESH;
                isRefresh = false;
                page = 1;
                presenter.onGetMenu(getUrl(), page, 10, getMap());
            }
        });
    }

    protected void getBundle() {
        if (mBundle != null) {
            // The "entry" argument is cast unchecked to T, and "map" holds the request parameters.
            mDate = (T) mBundle.getSerializable("entry");
            map = (SerializableMap) mBundle.getSerializable("map");
            titleBoolean = mBundle.getBoolean("TITLE_BOOLEAN", false);
        }
    }

    /**
     * Returns the map stored in the arguments itself, cast rather than copied, or a new empty map
     * when none was passed.
     */
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (this.map != null && this.map.getMap() != null) {
            map = (HashMap<String, Object>) this.map.getMap();
        }
        return map;
    }

    @Override
    public void setMenu(BaseEntrie<DataBean<T>> entries) {
        mNoDate.setVisibility(View.GONE);
        // Passing 0 stops the indicator without moving page, so a successful load-more keeps the
        // advanced page number.
        close(0);
        // The page is parsed with the subclass's Type; getTotal feeds the next load-more check.
        DataBean<T> data = entries.getData(getType(), true);
        maxNumber = data.getTotal();
        if (data.getData().size() > 0) {
            if (mStatus == Status.REFRESH) {
                mAdapter.setDate(data.getData());
            } else {
                mAdapter.addAll(data.getData());
            }
        } else {
            // An empty page clears the list and shows the no-data image only in REFRESH mode;
            // an empty load-more page keeps the rows already shown.
            if (mStatus == Status.REFRESH) {
                mAdapter.setDate(data.getData());
                mNoDate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public BaseListMenuPresenter<T, Api> createPresenter() {
        return new BaseListMenuPresenter<>();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(String throwable) {
        // Passing 1 undoes the page advance in MORE mode: if page 3 fails, page returns to 2 and
        // the next load-more asks for 3 again.
        close(1);
        ToastUtils.showShort(throwable);
        mNoDate.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (presenter != null) {
            mStatus = Status.MORE;
            // The page is incremented before the check. The method returns true only when a
            // load-more request was actually sent.
            if (OverUtil.isF(++page, maxNumber)) {
                presenter.onGetMenu(getUrl(), page, 10, getMap());
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 关闭刷新、加载
     */
    protected void close(int number) {
        if (mStatus == Status.REFRESH) {
            mRefresh.endRefreshing();
        } else {
            // Only load-more advanced page, so only this branch subtracts the rollback amount.
            page -= number;
            mRefresh.endLoadingMore();
        }
    }

    private void refreshing() {
        mStatus = Status.REFRESH;
        page = 1;
        isRefresh = true;
        if (presenter != null)
            presenter.onGetMenu(getUrl(), page, 10, getMap());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a started activity returns RESULT_OK, the list reloads from page 1.
        if (resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    /**
     * Like refreshing but leaves isRefresh unchanged. It is used after an activity result.
     */
    protected void refresh() {
        page = 1;
        mStatus = Status.REFRESH;
        if (presenter != null) {
            presenter.onGetMenu(getUrl(), page, 10, getMap());
        }
    }

    protected abstract adapter setAdapter();

    protected abstract void setOnItemClickListener(int position);

    protected abstract Type getType();

    protected abstract String getUrl();

    @Override
    public ListMenuContract.View<T> createView() {
        return this;
    }
}
