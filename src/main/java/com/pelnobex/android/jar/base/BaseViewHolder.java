/*
 * Holder base that keeps the item view so subclasses can find child views with a typed lookup,
 * which returns null without one.
 */
package com.pelnobex.android.jar.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    public BaseViewHolder(View view) {
        super(view);
        itemView = view;
    }

    protected <T extends View> T findViewById(int id) {
        return itemView == null ? null : itemView.findViewById(id);
    }
}
