/*
 * Binds LocationFragment's view fields to the views in the inflated layout, and clears them again
 * on unbind. Each required view is looked up by id and cast to its field type. unbind nulls every
 * field and can run only once.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class LocationFragment_ViewBinding implements Unbinder {

    private LocationFragment target;

    public LocationFragment_ViewBinding(LocationFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a wrong layout fails at bind time.
        target.mMapView = Utils.findRequiredViewAsType(view, R.id.mapView, "field 'mMapView'", MapView.class);
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
        target.log = Utils.findRequiredViewAsType(view, R.id.tv_longitude, "field 'log'", TextView.class);
        target.lag = Utils.findRequiredViewAsType(view, R.id.tv_latitude, "field 'lag'", TextView.class);
        target.address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'address'", TextView.class);
        target.mDetermine = Utils.findRequiredViewAsType(view, R.id.bt_determine, "field 'mDetermine'", Button.class);
    }

    @Override
    public void unbind() {
        LocationFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so a later unbind hits the check above.
        this.target = null;

        // The view references are nulled so the fragment no longer holds views after its layout is
        // gone.
        target.mMapView = null;
        target.mTitle = null;
        target.log = null;
        target.lag = null;
        target.address = null;
        target.mDetermine = null;
    }
}
