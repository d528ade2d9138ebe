/* Stand-in for AMap 3D map SDK (com.amap.api:3dmap) Polyline: a line drawn on an AMap; it keeps the options it was made from. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public final class Polyline {

    private final AMap map;
    private final PolylineOptions options;

    /**
     * Made by {@link AMap#addPolyline(PolylineOptions)}.
     */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public int getColor() {
        return options.getColor();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        map.removePolyline(this);
    }
}
