package com.pelnobex.android.jar.mvp;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * P层获取网络数据，View刷新
 */
public interface IPaging {

    /**
     * 初始化刷新视图
     *
     * @param context       上下文
     * @param refreshLayout 刷新视图
     */
    void inRefreshLayout(Context context, BGARefreshLayout refreshLayout);

    /**
     * 获取网络数据
     */
    void inRefreshData();

    /**
     * 结束刷新
     */
    void endRefreshLayout();

}
