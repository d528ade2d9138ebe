/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Point: an x/y position (x = longitude, y = latitude in geographic systems). */
package com.esri.arcgisruntime.geometry;

public class Point extends Geometry {

    private final double x;
    private final double y;

    public Point(double x, double y) {
        this(x, y, null);
    }

    public Point(double x, double y, SpatialReference spatialReference) {
        super(spatialReference);
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Point[x=" + x + ", y=" + y + "]";
    }
}
