/*
 * Binds BaseTitleActivity's minTitleView field to the view with that id and clears it on unbind.
 * The lookup searches the window's decor view unless a source view is given, and fails when the
 * view is missing or has the wrong type.
 */
package com.zz.yt.zs.solid.waste.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target, View source) {
    this.target = target;

    target.minTitleView = Utils.findRequiredViewAsType(source, R.id.minTitleView, "field 'minTitleView'", MinTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleActivity target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minTitleView = null;
  }
}
