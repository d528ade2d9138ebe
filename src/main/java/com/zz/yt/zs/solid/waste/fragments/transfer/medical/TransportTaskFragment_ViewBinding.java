/*
 * Binds tv_add to TransportTaskFragment.mAdd after the base binding is done. unbind clears that
 * field before the base unbinds, and a second unbind throws because target is already null.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class TransportTaskFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
  private TransportTaskFragment target;

  public TransportTaskFragment_ViewBinding(TransportTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    TransportTaskFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdd = null;

    super.unbind();
  }
}
