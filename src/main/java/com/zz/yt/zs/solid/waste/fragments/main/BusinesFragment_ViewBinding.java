/*
 * Connects the three annotated views of a BusinesFragment to its layout and later releases them.
 * The constructor looks up each id in source and casts the view to the field's type. It fails with
 * the quoted field name when a view is missing or has another type. unbind clears those fields and
 * may run only once.
 */
package com.zz.yt.zs.solid.waste.fragments.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zz.yt.zs.solid.waste.R;

public class BusinesFragment_ViewBinding implements Unbinder {

  private BusinesFragment target;

  public BusinesFragment_ViewBinding(BusinesFragment target, View source) {
    this.target = target;

    target.mDate = Utils.findRequiredViewAsType(source, R.id.hai_server_access,
        "field 'mDate'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_refresh_layout,
        "field 'mRefresh'", BGARefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.id_recycler_view,
        "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mDate = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
