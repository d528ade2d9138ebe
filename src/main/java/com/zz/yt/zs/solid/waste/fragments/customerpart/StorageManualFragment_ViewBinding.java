/*
 * ButterKnife view binding for StorageManualFragment. The constructor finds the five views in the
 * source view and assigns them to the fragment's fields. It sends clicks on the weighbridge,
 * obtain and submit views to viewOnClick. Those three views are kept in view2 to view4 so unbind
 * can detach their listeners. unbind clears the fields and listeners, and it works only once per
 * binding.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class StorageManualFragment_ViewBinding implements Unbinder {
  private StorageManualFragment target;

  public StorageManualFragment_ViewBinding(final StorageManualFragment target, View source) {
    this.target = target;

    // The findRequired helpers throw when a view id is missing from the layout, and castView
    // throws when the view has a different type.
    target.mWeighbridgeType = Utils.findRequiredViewAsType(source, R.id.tv_weighbridge_type, "field 'mWeighbridgeType'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_weighbridge, "field 'mWeighbridge' and method 'viewOnClick'");
    target.mWeighbridge = Utils.castView(view, R.id.tv_weighbridge, "field 'mWeighbridge'", TextView.class);
    view2 = view;
    // The debouncing listener drops repeat clicks that come in quick succession before forwarding
    // to viewOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain, "field 'mObtain' and method 'viewOnClick'");
    target.mObtain = Utils.castView(view, R.id.tv_obtain, "field 'mObtain'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mSubmit' and method 'viewOnClick'");
    target.mSubmit = Utils.castView(view, R.id.bt_submit, "field 'mSubmit'", Button.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StorageManualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail with the exception above.
    this.target = null;

    target.mWeighbridgeType = null;
    target.mWeighbridge = null;
    target.mWeight = null;
    target.mObtain = null;
    target.mSubmit = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }

  /**
   * These three fields exist only so unbind can detach the click listeners set in the constructor.
   */
  private View view2;

  private View view3;

  private View view4;
}
