/*
 * Binds BaseTabLayoutActivity's sliding tab layout and view pager on top of the views bound by
 * BaseTitleActivity_ViewBinding, and releases them in reverse order on unbind.
 */
package com.zz.yt.zs.solid.waste.base;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zz.yt.zs.solid.waste.ui.tablayout.SlidingTabLayout;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class BaseTabLayoutActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BaseTabLayoutActivity target;

  public BaseTabLayoutActivity_ViewBinding(BaseTabLayoutActivity target) {
    // Without a root view, the activity's decor view is searched, which covers its whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BaseTabLayoutActivity_ViewBinding(BaseTabLayoutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.base_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.base_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaseTabLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    // This class's own fields are cleared before the parent unbind, mirroring the constructor,
    // which calls super first.
    super.unbind();
  }
}
