/*
 * Wires CommunicationActivity's six view fields by looking up their ids under a root view, and
 * clears them again in unbind().
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class CommunicationActivity_ViewBinding implements Unbinder {
    private CommunicationActivity target;

    public CommunicationActivity_ViewBinding(CommunicationActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CommunicationActivity_ViewBinding(CommunicationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or has another view type; the quoted field name
        // is used in that error.
        target.mTitles = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitles'", MinTitleView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.mInspector = Utils.findRequiredViewAsType(source, R.id.tv_inspector, "field 'mInspector'", TextView.class);
        target.mSupervisor = Utils.findRequiredViewAsType(source, R.id.tv_supervisor, "field 'mSupervisor'", TextView.class);
        target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mCreateTime'", TextView.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mSwitch'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunicationActivity target = this.target;
        // A second unbind() throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitles = null;
        target.title = null;
        target.mInspector = null;
        target.mSupervisor = null;
        target.mCreateTime = null;
        target.mSwitch = null;
    }
}
