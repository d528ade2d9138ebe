/*
 * Connects a MedicalTransferMapFragment's map view and its seven text fields (state, time, pickup
 * point, disposal company, user, waste name and refresh) to the views found by id in the inflated
 * layout. The constructor fills every field, and unbind nulls them again after dropping the
 * target, so each binding serves one view tree.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zz.yt.zs.solid.waste.R;

/**
 * Binds the transfer detail's map and its text fields.
 */
public class MedicalTransferMapFragment_ViewBinding implements Unbinder {
    private MedicalTransferMapFragment target;

    public MedicalTransferMapFragment_ViewBinding(MedicalTransferMapFragment target, View source) {
        this.target = target;
        // The map is looked up under the id mapView, not map as in the sibling bindings.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mState'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mPickupPointName = Utils.findRequiredViewAsType(source, R.id.tv_pickupPointName, "field 'mPickupPointName'", TextView.class);
        target.mDealComName = Utils.findRequiredViewAsType(source, R.id.tv_dealComName, "field 'mDealComName'", TextView.class);
        target.mUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mUsername'", TextView.class);
        target.mWasteName = Utils.findRequiredViewAsType(source, R.id.tv_wasteName, "field 'mWasteName'", TextView.class);
        // The refresh control is a TextView, so its tap handling has to live in the fragment.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mRefresh'", TextView.class);
    }

    @Override
    public void unbind() {
        MedicalTransferMapFragment target = this.target;
        // A second unbind throws here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMapView = null;
        target.mState = null;
        target.mTime = null;
        target.mPickupPointName = null;
        target.mDealComName = null;
        target.mUsername = null;
        target.mWasteName = null;
        target.mRefresh = null;
    }
}
