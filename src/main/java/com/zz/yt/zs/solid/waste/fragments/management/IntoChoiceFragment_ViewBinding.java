/*
 * Binds IntoChoiceFragment's five view fields by looking up their ids in source, and throws if any
 * id is missing or has the wrong type. No click listeners are set here, because IntoChoiceFragment
 * attaches its own in initView. unbind clears the fields and the stored target, and a second call
 * throws.
 */
package com.zz.yt.zs.solid.waste.fragments.management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class IntoChoiceFragment_ViewBinding implements Unbinder {
  private IntoChoiceFragment target;

  public IntoChoiceFragment_ViewBinding(IntoChoiceFragment target, View source) {
    this.target = target;

    target.mIntoNo = Utils.findRequiredViewAsType(source, R.id.into_one, "field 'mIntoNo'", TextView.class);
    target.mIntoYes = Utils.findRequiredViewAsType(source, R.id.into_two, "field 'mIntoYes'", TextView.class);
    target.mTransportNo = Utils.findRequiredViewAsType(source, R.id.transport_one, "field 'mTransportNo'", TextView.class);
    target.mTransportYes = Utils.findRequiredViewAsType(source, R.id.transport_two, "field 'mTransportYes'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntoChoiceFragment target = this.target;
    // target is nulled right after this check, so only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntoNo = null;
    target.mIntoYes = null;
    target.mTransportNo = null;
    target.mTransportYes = null;
    target.mType = null;
  }
}
