/*
 * Puts the activity's title bar and scanning image into its fields by looking up their ids under a
 * root view, which defaults to the window's decor view, and sets both fields back to null on
 * unbind.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class DepartmentCodeActivity_ViewBinding implements Unbinder {
  private DepartmentCodeActivity target;
  public DepartmentCodeActivity_ViewBinding(DepartmentCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  public DepartmentCodeActivity_ViewBinding(DepartmentCodeActivity target, View source) {
    this.target = target;
    target.minTitleView = Utils.findRequiredViewAsType(source, R.id.minTitleView, "field 'minTitleView'", MinTitleView.class);
    target.mScanning = Utils.findRequiredViewAsType(source, R.id.scanning, "field 'mScanning'", ImageView.class);
  }
  @Override
  public void unbind() {
    DepartmentCodeActivity target = this.target;
    // Unbinding works once, because the target is nulled just below; a second call throws instead
    // of silently touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.minTitleView = null;
    target.mScanning = null;
  }
}
