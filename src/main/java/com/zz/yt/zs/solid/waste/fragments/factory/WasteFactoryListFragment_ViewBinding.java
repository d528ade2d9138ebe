/*
 * Binds WasteFactoryListFragment's add button after the superclass constructor has bound the base
 * list views; unbind clears it, throws on a second call, and then hands over to the superclass to
 * clear its own fields.
 */
package com.zz.yt.zs.solid.waste.fragments.factory;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class WasteFactoryListFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
  private WasteFactoryListFragment target;

  public WasteFactoryListFragment_ViewBinding(WasteFactoryListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    WasteFactoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdd = null;

    super.unbind();
  }
}
