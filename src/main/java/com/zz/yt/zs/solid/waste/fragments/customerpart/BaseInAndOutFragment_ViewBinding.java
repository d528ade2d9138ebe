/*
 * ButterKnife binding for the base fragment: the constructor looks up six required views in
 * `source` and assigns each to the target's field, failing if a view is missing or of the wrong
 * type. `unbind` nulls those fields and forgets the target.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class BaseInAndOutFragment_ViewBinding implements Unbinder {
    private BaseInAndOutFragment target;

    public BaseInAndOutFragment_ViewBinding(BaseInAndOutFragment target, View source) {

        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
        target.mInformation = Utils.findRequiredViewAsType(source, R.id.rc_information, "field 'mInformation'", ChangeRecyclerView.class);
        target.mWeigh = Utils.findRequiredViewAsType(source, R.id.rc_weigh, "field 'mWeigh'", ChangeRecyclerView.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mSubmit'", Button.class);
        target.mWightTitle = Utils.findRequiredViewAsType(source, R.id.tv_wight_title, "field 'mWightTitle'", TextView.class);
        target.mFillIn = Utils.findRequiredViewAsType(source, R.id.bt_fillIn, "field 'mFillIn'", Button.class);
    }

    @Override

    public void unbind() {

        BaseInAndOutFragment target = this.target;
        // A second `unbind` call fails here, because the target reference was already cleared by
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mInformation = null;
        target.mWeigh = null;
        target.mSubmit = null;
        target.mWightTitle = null;
        target.mFillIn = null;
    }
}
