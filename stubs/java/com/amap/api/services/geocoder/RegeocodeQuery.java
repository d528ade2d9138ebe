/* Stand-in for AMap search SDK (com.amap.api:search) RegeocodeQuery: a reverse geocoding request (point, search radius in metres, coordinate type); the stand-in looks the point up with android.location.Geocoder, so only the point is kept. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private LatLonPoint point;

    /**
     * @param latLonType {@link GeocodeSearch#AMAP} or {@link GeocodeSearch#GPS}
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
