package com.zz.yt.zs.solid.waste.holder;

import android.view.View;

/**
 * Row holder for the Bluetooth device list. It uses the same cached look-ups and chainable
 * setters (setText, setBackgroundRes, setImageResource) as {@link BaseViewHolder}.
 */
public class ViewHolder extends BaseViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
