/*
 * Binds BaseMvpInfoFragment's recycler view and no-data image. Subclass bindings such as the
 * hospital-bill one call this constructor first and this unbind last.
 */
package com.zz.yt.zs.solid.waste.base;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class BaseMvpInfoFragment_ViewBinding implements Unbinder {
  private BaseMvpInfoFragment target;

  public BaseMvpInfoFragment_ViewBinding(BaseMvpInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseMvpInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw. The fields are cleared so the fragment
    // holds no views after teardown.
    this.target = null;

    target.mRecyclerView = null;
    target.mImgNoData = null;
  }
}
