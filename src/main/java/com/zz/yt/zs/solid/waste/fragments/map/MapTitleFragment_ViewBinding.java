/*
 * The constructor works against the given root view. unbind undoes only the view parts: it nulls
 * the map field and removes the listener, while the two arrays stay on the target.
 */
package com.zz.yt.zs.solid.waste.fragments.map;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.zz.yt.zs.solid.waste.R;

/**
 * Binds the track map, the notify button's handler and the two coordinate arrays.
 */
public class MapTitleFragment_ViewBinding implements Unbinder {
    private MapTitleFragment target;
    private View notifyView;

    public MapTitleFragment_ViewBinding(final MapTitleFragment target, View source) {
        this.target = target;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        // No field keeps this view, so the binding holds it itself so that unbind can detach the
        // listener.
        notifyView = Utils.findRequiredView(source, R.id.ll_my_notify, "method 'onClick'");
        notifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not forwarded, because onClick takes no argument.
                target.onClick();
            }
        });
        // The arrays are read once, at bind time, from the source view's context, so they follow
        // that context's resource configuration.
        Resources res = source.getContext().getResources();
        target.latitude = res.getStringArray(R.array.latitude);
        target.longitude = res.getStringArray(R.array.longitude);
    }

    @Override
    public void unbind() {
        MapTitleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMapView = null;
        notifyView.setOnClickListener(null);
        notifyView = null;
    }
}
