/*
 * Assigns the fragment's RecyclerView from its layout when bound and sets it back to null on
 * unbind, so the released fragment keeps no reference to the view.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class VehicleCharFragment_ViewBinding implements Unbinder {
  private VehicleCharFragment target;

  public VehicleCharFragment_ViewBinding(VehicleCharFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehicleCharFragment target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
