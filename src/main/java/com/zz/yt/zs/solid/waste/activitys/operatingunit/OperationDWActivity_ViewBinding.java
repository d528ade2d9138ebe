/*
 * Assigns OperationDWActivity's title bar, list, refresh layout, search icon and search text
 * fields from the views in its layout, and clears them again. The one-argument constructor
 * searches the window's decor view, and the other searches the given view. Each lookup fails at
 * once if an id is missing or its view is of another type. unbind nulls all five fields and drops
 * the target, so a second call throws.
 */
package com.zz.yt.zs.solid.waste.activitys.operatingunit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class OperationDWActivity_ViewBinding implements Unbinder {
  private OperationDWActivity target;

  public OperationDWActivity_ViewBinding(OperationDWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperationDWActivity_ViewBinding(OperationDWActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
    target.mCustomer = Utils.findRequiredViewAsType(source, R.id.rl_customer, "field 'mCustomer'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    target.iSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationDWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCustomer = null;
    target.mRefresh = null;
    target.iSearch = null;
    target.tvSearch = null;
  }
}
