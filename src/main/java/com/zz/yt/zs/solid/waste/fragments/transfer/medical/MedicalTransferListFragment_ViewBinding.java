/*
 * Butter Knife view binding: the constructor lets the base binding bind the shared list views
 * first, then finds tv_add as a TextView and stores it in mAdd. A second unbind throws, because
 * the first one clears target.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class MedicalTransferListFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
  private MedicalTransferListFragment target;

  public MedicalTransferListFragment_ViewBinding(MedicalTransferListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicalTransferListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass field is cleared before the base binding clears its own fields.
    target.mAdd = null;

    super.unbind();
  }
}
