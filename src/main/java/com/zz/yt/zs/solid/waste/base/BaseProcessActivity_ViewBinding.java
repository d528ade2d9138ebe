/*
 * ButterKnife binding for BaseProcessActivity. It finds the title view and the fragment container
 * in the window's decor view (or a given root) and assigns them to the activity's fields, failing
 * if either is missing or of the wrong type. unbind clears both fields.
 */
package com.zz.yt.zs.solid.waste.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class BaseProcessActivity_ViewBinding implements Unbinder {
    private BaseProcessActivity target;

    public BaseProcessActivity_ViewBinding(BaseProcessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseProcessActivity_ViewBinding(BaseProcessActivity target, View source) {
        this.target = target;

        target.mTitles = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitles'", MinTitleView.class);
        target.object = Utils.findRequiredViewAsType(source, R.id.fl_object, "field 'object'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseProcessActivity target = this.target;
        // Because target is nulled on the first unbind, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitles = null;
        target.object = null;
    }
}
