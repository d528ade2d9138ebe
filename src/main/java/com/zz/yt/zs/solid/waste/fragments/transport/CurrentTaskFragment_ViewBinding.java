/*
 * Connects CurrentTaskFragment's view fields to views found in the inflated layout by id, and
 * releases them on unbind.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment_ViewBinding;

public class CurrentTaskFragment_ViewBinding extends BaseProcessFragment_ViewBinding {
  private CurrentTaskFragment target;

  public CurrentTaskFragment_ViewBinding(CurrentTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing from the layout, so the layout must contain rl_type and
    // bt_start.
    target.mType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'mType'", RelativeLayout.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.bt_start, "field 'mStart'", Button.class);
  }

  @Override
  public void unbind() {
    CurrentTaskFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mStart = null;

    super.unbind();
  }
}
