/*
 * Binds the tv_add view of VehicleAssignmentListFragment to its mAdd field, on top of the base
 * list bindings, and clears it again on unbind.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class VehicleAssignmentListFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
  private VehicleAssignmentListFragment target;

  public VehicleAssignmentListFragment_ViewBinding(VehicleAssignmentListFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails here if tv_add is missing from the layout or is not a TextView.
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleAssignmentListFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdd = null;

    super.unbind();
  }
}
