package com.pelnobex.android.jar.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 base adapter
 */

public abstract class BaseListAdapter<T, Q extends BaseViewHolder> extends BaseCommonAdapter<T> {

    public BaseListAdapter(List<T> mList) {
        super(mList);
    }

    public BaseListAdapter(Context cont, List<T> mList) {
        super(cont, mList);
    }

    /**
     * A new holder is made on every call, recycled views included, and the returned view is the
     * holder's, which on first display is the one the holder built.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Q holder = (Q) onCreateDefaultViewHolder(convertView,parent);
        onBindViewHolder(holder,mData.get(position),position);
        return ((RecyclerView.ViewHolder) holder).itemView;
    }

    /**
     * item is the convertView and is null on first display.
     */
    protected abstract Q onCreateDefaultViewHolder(View item, ViewGroup parent);
    protected abstract void onBindViewHolder(Q holder, T model, int position);
}
