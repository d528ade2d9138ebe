/*
 * Connects MainActivity's annotated view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches the given view. Each lookup fails at once if the id is missing or the view has another
 * type. unbind nulls every field and can run only once, because a second call finds no target and
 * throws.
 */
package com.zz.yt.zs.solid.waste.activitys.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.change.ChangeNoViewPager;
import com.zz.yt.zs.solid.waste.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.id_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioHome = Utils.findRequiredViewAsType(source, R.id.id_radio_home, "field 'mRadioHome'", RadioButton.class);
    target.idRadioMess = Utils.findRequiredViewAsType(source, R.id.id_radio_mess, "field 'idRadioMess'", RadioButton.class);
    target.idRadioMy = Utils.findRequiredViewAsType(source, R.id.id_radio_my, "field 'idRadioMy'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mViewPager'", ChangeNoViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRadioHome = null;
    target.idRadioMess = null;
    target.idRadioMy = null;
    target.mViewPager = null;
  }
}
