/*
 * Binds a WasteReturnActivity's title view and scanning image into its fields by view id, and
 * clears them again on unbind. The one-argument constructor looks the views up in the activity's
 * window decor view. Unbind works once: a second call finds the target already null and throws.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class WasteReturnActivity_ViewBinding implements Unbinder {
  private WasteReturnActivity target;

  public WasteReturnActivity_ViewBinding(WasteReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WasteReturnActivity_ViewBinding(WasteReturnActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout without these ids fails here.
    target.minTitleView = Utils.findRequiredViewAsType(source, R.id.minTitleView, "field 'minTitleView'", MinTitleView.class);
    target.mScanning = Utils.findRequiredViewAsType(source, R.id.scanning, "field 'mScanning'", ImageView.class);
  }

  @Override
  public void unbind() {
    WasteReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minTitleView = null;
    target.mScanning = null;
  }
}
