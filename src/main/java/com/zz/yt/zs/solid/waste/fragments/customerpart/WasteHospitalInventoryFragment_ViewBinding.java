/*
 * Binds the ll_time view into the fragment's mLlTime when constructed and clears it on unbind. It
 * chains to the base binding for the inherited views.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment_ViewBinding;

public class WasteHospitalInventoryFragment_ViewBinding extends BaseMessageLazyFragment_ViewBinding {
  private WasteHospitalInventoryFragment target;

  public WasteHospitalInventoryFragment_ViewBinding(WasteHospitalInventoryFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if ll_time is missing from the layout or is not a LinearLayout.
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WasteHospitalInventoryFragment target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTime = null;

    super.unbind();
  }
}
