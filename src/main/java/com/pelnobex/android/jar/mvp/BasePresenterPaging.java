/*
 * Drives a BGARefreshLayout: pull-to-refresh resets to page 1, load-more advances the page while
 * items remain, and both call inRefreshData(). mStatus records which action is running so
 * endRefreshLayout() stops the matching indicator; inRefreshLayout() must run first.
 */
package com.pelnobex.android.jar.mvp;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.Status;

/**
 * <h1>需要刷新界面和上拉加载界面 的 P层基类</h1>
 */
public abstract class BasePresenterPaging<M extends IModel, V extends IView>
        extends BasePresenter<M, V>
        implements IPaging, BGARefreshLayout.BGARefreshLayoutDelegate {

    public int page = 1;                            // 第几页
    public int total = 1;
    public Status mStatus = Status.REFRESH;         // 当前状态
    public boolean isLoadingMore = true;               // 是否加载更多
    private BGARefreshLayout mRefreshLayout;          // 布局

    @Override
    public void inRefreshLayout(Context context, BGARefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        mRefreshLayout.setDelegate(this);
        // isLoadingMore is passed by value here, so changing it later does not reach this view
        // holder.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, isLoadingMore));

    }

    @Override
    public void endRefreshLayout() {
        if (Status.REFRESH == mStatus) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mStatus = Status.REFRESH;
        page = 1;
        inRefreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Assumes ten items per page. With total 25: page 1 gives 10<25, loading page 2; page 2
        // gives 20<25, loading page 3; then 30<25 fails and a toast shows. With the default total
        // of 1, nothing more loads until total is set.
        if (page * 10 < total) {
            page++;
            mStatus = Status.MORE;
            inRefreshData();
            return true;
        } else {
            ToastUtils.showShort("没有更多数据");
            return false;
        }
    }
}
