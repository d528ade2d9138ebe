/*
 * Connects a RouteAbolishFragment's fields to its layout: two vehicle text views, the map, the
 * route name, the route list, the submit button and the rl_type panel. The constructor fills every
 * field from source by id and type. unbind clears the target first, so it works only once, then
 * nulls each field so the fragment holds no views from an old layout.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zz.yt.zs.solid.waste.R;

/**
 * Binds the route picker's views: vehicle, map, route name and list, submit button and the
 * foldable route panel.
 */
public class RouteAbolishFragment_ViewBinding implements Unbinder {
    private RouteAbolishFragment target;

    public RouteAbolishFragment_ViewBinding(RouteAbolishFragment target, View source) {
        this.target = target;
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'mIcon'", TextView.class);
        target.mCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mCar'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        target.mRouteName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'mRouteName'", TextView.class);
        // The list is only bound here; its adapter and layout manager must be set by the fragment.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mSubmit'", Button.class);
        target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RouteAbolishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind fail at the check above.
        this.target = null;
        target.mIcon = null;
        target.mCar = null;
        target.mMapView = null;
        target.mRouteName = null;
        target.recyclerView = null;
        target.mSubmit = null;
        target.rl_type = null;
    }
}
