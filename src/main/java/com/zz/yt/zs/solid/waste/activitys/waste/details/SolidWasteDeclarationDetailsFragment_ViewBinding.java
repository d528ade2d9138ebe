/*
 * Binds the audit-status ImageView into the detail fragment after the base process bindings are
 * set up. unbind clears that field before the base bindings, and a second call to unbind throws.
 */
package com.zz.yt.zs.solid.waste.activitys.waste.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment_ViewBinding;

public class SolidWasteDeclarationDetailsFragment_ViewBinding extends BaseProcessFragment_ViewBinding {
  private SolidWasteDeclarationDetailsFragment target;

  public SolidWasteDeclarationDetailsFragment_ViewBinding(SolidWasteDeclarationDetailsFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // Butter Knife fails at bind time if img_audit_status is missing or is not an ImageView.
    target.imgAuditStatus = Utils.findRequiredViewAsType(source, R.id.img_audit_status, "field 'imgAuditStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    SolidWasteDeclarationDetailsFragment target = this.target;
    // Clearing target on the first call is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAuditStatus = null;

    super.unbind();
  }
}
