/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Polyline: a line through the points of a PointCollection, copied when made. */
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Polyline extends Geometry {

    private final List<Point> points;

    public Polyline(PointCollection points) {
        super(points.getSpatialReference());
        this.points = Collections.unmodifiableList(new ArrayList<>(points));
    }

    /**
     * Stand-in accessor: the line's points, in order.
     */
    public List<Point> getPoints() {
        return points;
    }
}
