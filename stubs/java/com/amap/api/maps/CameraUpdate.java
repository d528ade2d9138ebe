/* Stand-in for AMap 3D map SDK (com.amap.api:3dmap) CameraUpdate: a camera move that AMap.moveCamera applies. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;
    private final Float tilt;
    private final Float bearing;

    /**
     * A null part keeps the camera's current value.
     */
    CameraUpdate(LatLng target, Float zoom, Float tilt, Float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    /**
     * @return the camera position after this move, starting from {@code from}
     */
    CameraPosition applyTo(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target,
                zoom != null ? zoom : from.zoom,
                tilt != null ? tilt : from.tilt,
                bearing != null ? bearing : from.bearing);
    }
}
