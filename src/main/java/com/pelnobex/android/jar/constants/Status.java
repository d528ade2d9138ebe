package com.pelnobex.android.jar.constants;

/**
 * 状态
 */
public enum Status {
    REFRESH,    // 刷新，加载最新数据
    MORE,       // 加载更多
    /**
     * Paging checks only for REFRESH; any other value ends as load-more.
     */
    DELETE
}
