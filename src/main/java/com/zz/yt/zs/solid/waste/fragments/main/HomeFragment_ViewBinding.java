/*
 * Binds the name label and the date list from the home fragment's layout, and releases both on
 * unbind.
 */
package com.zz.yt.zs.solid.waste.fragments.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    // rc_date must be a RecyclerView, and any other type or a missing id makes this line throw
    // IllegalStateException.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.rc_date, "field 'mDate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDate = null;
  }
}
