/*
 * Binds FeedbackListFragment's add button on top of the base list bindings made by the superclass
 * constructor. unbind clears the add button first and then lets the superclass release its own
 * fields.
 */
package com.zz.yt.zs.solid.waste.fragments.main.my;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class FeedbackListFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
  private FeedbackListFragment target;

  public FeedbackListFragment_ViewBinding(FeedbackListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdd = null;

    super.unbind();
  }
}
