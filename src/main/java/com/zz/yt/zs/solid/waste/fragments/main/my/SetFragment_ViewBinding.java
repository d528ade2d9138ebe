/*
 * Connects SetFragment's three view fields to the views in source and routes clicks on both rows
 * to SetFragment.onClick. findRequiredView throws, naming the field and method in its message, if
 * an id is missing from the layout. The two clickable views are kept so unbind can detach their
 * listeners. unbind may run once: it clears the fragment's fields and listeners, and a second call
 * throws.
 */
package com.zz.yt.zs.solid.waste.fragments.main.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class SetFragment_ViewBinding implements Unbinder {
  private SetFragment target;

  /**
   * Kept only so unbind can remove the click listeners these views hold.
   */
  private View modifyView;
  private View cacheView;

  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_modify, "field 'modify' and method 'onClick'");
    target.modify = Utils.castView(view, R.id.ll_modify, "field 'modify'", LinearLayout.class);
    modifyView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'mCache' and method 'onClick'");
    target.mCache = Utils.castView(view, R.id.ll_cache, "field 'mCache'", LinearLayout.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCaches = Utils.findRequiredViewAsType(source, R.id.tv_caches, "field 'mCaches'", TextView.class);
  }

  @Override
  public void unbind() {
    SetFragment target = this.target;
    // this.target is nulled below, so any later call fails here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modify = null;
    target.mCache = null;
    target.mCaches = null;

    modifyView.setOnClickListener(null);
    modifyView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
  }
}
