/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Viewpoint: a map centre (WGS84 latitude and longitude) and a scale. */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

public class Viewpoint {

    private final Point target;
    private final double scale;

    public Viewpoint(double latitude, double longitude, double scale) {
        this.target = new Point(longitude, latitude, SpatialReference.create(4326));
        this.scale = scale;
    }

    /**
     * @return the centre, x = longitude, y = latitude
     */
    public Point getTargetGeometry() {
        return target;
    }

    public double getTargetScale() {
        return scale;
    }
}
