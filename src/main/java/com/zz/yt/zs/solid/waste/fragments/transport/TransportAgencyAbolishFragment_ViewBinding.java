/*
 * Adds the start-button binding to the fields the base process fragment binds, and clears it
 * before handing unbinding back to the base.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment_ViewBinding;

public class TransportAgencyAbolishFragment_ViewBinding extends BaseProcessFragment_ViewBinding {
  private TransportAgencyAbolishFragment target;

  public TransportAgencyAbolishFragment_ViewBinding(TransportAgencyAbolishFragment target,
      View source) {
    // The base constructor binds the inherited views first, then this class binds the button.
    super(target, source);
    this.target = target;

    target.mStart = Utils.findRequiredViewAsType(source, R.id.bt_start, "field 'mStart'", Button.class);
  }

  @Override
  public void unbind() {
    TransportAgencyAbolishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStart = null;

    // Own fields are cleared first, then the base clears the inherited ones.
    super.unbind();
  }
}
