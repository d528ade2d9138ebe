/*
 * Binds CheckInquireActivity's annotated view fields to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the window's whole decor view, while
 * the two-argument one searches the given root. findRequiredViewAsType throws when a view is
 * missing or of another class, so the layout must hold all five ids.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class CheckInquireActivity_ViewBinding implements Unbinder {
    private CheckInquireActivity target;

    public CheckInquireActivity_ViewBinding(CheckInquireActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckInquireActivity_ViewBinding(CheckInquireActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
        target.mCustomer = Utils.findRequiredViewAsType(source, R.id.rl_customer, "field 'mCustomer'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'mRefresh'", BGARefreshLayout.class);
        target.iSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iSearch'", ImageView.class);
        target.eSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'eSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        CheckInquireActivity target = this.target;
        // unbind may run only once: the first call nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mCustomer = null;
        target.mRefresh = null;
        target.iSearch = null;
        target.eSearch = null;
    }
}
