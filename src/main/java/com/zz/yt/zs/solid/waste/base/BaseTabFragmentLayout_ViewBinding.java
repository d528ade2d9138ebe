/*
 * Binds BaseTabFragmentLayout's view pager, tab layout and title view, either from a given root
 * view or from the window's decor view, and nulls them on unbind.
 */
package com.zz.yt.zs.solid.waste.base;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.pelnobex.android.jar.change.ChangeNoViewPager;
import com.pelnobex.android.jar.view.MinTitleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class BaseTabFragmentLayout_ViewBinding implements Unbinder {
  private BaseTabFragmentLayout target;

  /**
   * The one-argument form calls getWindow on the target and searches the whole window's decor
   * view.
   */
  public BaseTabFragmentLayout_ViewBinding(BaseTabFragmentLayout target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseTabFragmentLayout_ViewBinding(BaseTabFragmentLayout target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes the constructor
    // throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mViewPager'", ChangeNoViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", MinTitleView.class);
  }

  @Override
  public void unbind() {
    BaseTabFragmentLayout target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mTitle = null;
  }
}
