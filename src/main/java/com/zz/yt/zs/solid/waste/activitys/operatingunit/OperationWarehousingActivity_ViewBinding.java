/*
 * Finds the activity's views by id under a root view, stores them in its five bound fields, and
 * sends clicks on the name and bill-code views to flowOnClick. unbind clears those fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.zz.yt.zs.solid.waste.activitys.operatingunit;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.change.ChangeListView;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class OperationWarehousingActivity_ViewBinding implements Unbinder {
  private OperationWarehousingActivity target;

  /**
   * Kept separately so unbind can still detach the click listeners after the target's own fields
   * are set to null.
   */
  private View tvNameView;
  private View tvBillCodeView;

  public OperationWarehousingActivity_ViewBinding(OperationWarehousingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OperationWarehousingActivity_ViewBinding(final OperationWarehousingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mName' and method 'flowOnClick'");
    target.mName = Utils.castView(view, R.id.tv_name, "field 'mName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before flowOnClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flowOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billCode, "field 'mBillCode' and method 'flowOnClick'");
    target.mBillCode = Utils.castView(view, R.id.tv_billCode, "field 'mBillCode'", TextView.class);
    tvBillCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flowOnClick(p0);
      }
    });
    target.mCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mCode'", RelativeLayout.class);
    target.mWaste = Utils.findRequiredViewAsType(source, R.id.lv_waste, "field 'mWaste'", ChangeListView.class);
  }

  @Override
  public void unbind() {
    OperationWarehousingActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mBillCode = null;
    target.mCode = null;
    target.mWaste = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvBillCodeView.setOnClickListener(null);
    tvBillCodeView = null;
  }
}
