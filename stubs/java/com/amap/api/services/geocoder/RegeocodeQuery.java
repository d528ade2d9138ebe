/* Stand-in for AMap search SDK (com.amap.api:search) RegeocodeQuery: a reverse geocoding request (point, search radius in metres, coordinate type). */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private LatLonPoint point;
    private float radius;
    private String latLonType;

    /**
     * @param latLonType {@link GeocodeSearch#AMAP} or {@link GeocodeSearch#GPS}
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
