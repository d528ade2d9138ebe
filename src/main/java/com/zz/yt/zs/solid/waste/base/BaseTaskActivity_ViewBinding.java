/*
 * Connects BaseTaskActivity's title bar and fragment container fields to views in its content and
 * clears them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is missing or the view has a different type.
 */
package com.zz.yt.zs.solid.waste.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class BaseTaskActivity_ViewBinding implements Unbinder {
  private BaseTaskActivity target;

  @UiThread
  public BaseTaskActivity_ViewBinding(BaseTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTaskActivity_ViewBinding(BaseTaskActivity target, View source) {
    this.target = target;

    target.mTitles = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitles'", MinTitleView.class);
    target.object = Utils.findRequiredViewAsType(source, R.id.fl_object, "field 'object'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTaskActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitles = null;
    target.object = null;
  }
}
