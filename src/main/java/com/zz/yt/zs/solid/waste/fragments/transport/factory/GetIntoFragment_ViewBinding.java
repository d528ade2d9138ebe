/*
 * Binds the tv_add view to GetIntoFragment.mAdd when constructed and releases it on unbind before
 * the base bindings are cleared.
 */
package com.zz.yt.zs.solid.waste.fragments.transport.factory;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class GetIntoFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
  private GetIntoFragment target;

  public GetIntoFragment_ViewBinding(GetIntoFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    GetIntoFragment target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mAdd = null;

    super.unbind();
  }
}
