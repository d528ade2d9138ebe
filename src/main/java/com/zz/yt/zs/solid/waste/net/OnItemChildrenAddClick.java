package com.zz.yt.zs.solid.waste.net;

import android.view.View;

import com.pelnobex.android.jar.base.BaseRecyclerAdapter;

/**
 * The adapter is passed in so the handler can change that list's items directly.
 */
public interface OnItemChildrenAddClick {

    /**
     * 增加刪除
     * @param adapter
     * @param view
     * @param position
     */
    void onItemChildrenAddClick(BaseRecyclerAdapter adapter, View view, int position);
}
