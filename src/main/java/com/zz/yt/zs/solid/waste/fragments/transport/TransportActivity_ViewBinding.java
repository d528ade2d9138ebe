/*
 * Connects each view field of TransportActivity to its view, found by id in the layout, and clears
 * all seven fields again on unbind.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.zz.yt.zs.solid.waste.R;

public class TransportActivity_ViewBinding implements Unbinder {
  private TransportActivity target;

  /**
   * The activity constructor uses the window's decor view as the root, so every id in the
   * activity's content view can be found from it.
   */
  public TransportActivity_ViewBinding(TransportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransportActivity_ViewBinding(TransportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view is of another type, so layout and field types must match.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mLocation'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'mPersonal'", ImageView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'menu'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransportActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocation = null;
    target.mMapView = null;
    target.bottomSheet = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mPersonal = null;
    target.menu = null;
  }
}
