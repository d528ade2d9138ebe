/*
 * Binds CompanyDetailActivity's title and list fields by id and releases them on unbind; the
 * constructor throws if either view is missing or of another class.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
    private CompanyDetailActivity target;

    public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.rc_date, "field 'mDate'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CompanyDetailActivity target = this.target;
        // Clearing target on the first call makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mDate = null;
    }
}
