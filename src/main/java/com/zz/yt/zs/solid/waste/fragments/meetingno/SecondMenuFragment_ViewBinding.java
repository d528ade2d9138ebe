/*
 * Assigns SecondMenuFragment's title view and list view from the given root view. unbind() clears
 * them, and a second unbind() throws.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class SecondMenuFragment_ViewBinding implements Unbinder {
    private SecondMenuFragment target;

    public SecondMenuFragment_ViewBinding(SecondMenuFragment target, View source) {
        this.target = target;

        // Both views are required; a missing id or wrong view type throws during construction.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
        target.mCustomer = Utils.findRequiredViewAsType(source, R.id.rl_customer, "field 'mCustomer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SecondMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mCustomer = null;
    }
}
