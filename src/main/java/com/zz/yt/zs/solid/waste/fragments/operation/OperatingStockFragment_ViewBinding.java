/*
 * Connects the fragment's five annotated view fields to views in the inflated layout by id, and
 * disconnects them again. The constructor fails with the field name if a view is missing or has
 * the wrong type, so the fragment's layout must contain all five ids.
 */
package com.zz.yt.zs.solid.waste.fragments.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class OperatingStockFragment_ViewBinding implements Unbinder {
  private OperatingStockFragment target;

  public OperatingStockFragment_ViewBinding(OperatingStockFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
    target.mCustomer = Utils.findRequiredViewAsType(source, R.id.rl_customer, "field 'mCustomer'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    target.iSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    OperatingStockFragment target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared before the fields so this
    // binding no longer points at the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCustomer = null;
    target.mRefresh = null;
    target.iSearch = null;
    target.tvSearch = null;
  }
}
