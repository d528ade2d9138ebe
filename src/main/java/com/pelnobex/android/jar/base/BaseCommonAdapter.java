/*
 * Keeps the caller's list and a context for subclass rows, and answers count, item and id straight
 * from that list.
 */
package com.pelnobex.android.jar.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.pelnobex.android.jar.app.Latte;

import java.util.List;

/**
 * ListView adapter over a list of models; subclasses build each row in getView.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {
    protected List<T> mData;
    protected Context context;

    public BaseCommonAdapter(List<T> mList) {
        // Without a given context, the application context from Latte is used.
        this(Latte.getApplicationContext(), mList);
    }

    public BaseCommonAdapter(Context context, List<T> mList) {
        this.context = context;
        this.mData = mList;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so a row's id changes when rows before it are added or removed.
        return position;
    }
}
