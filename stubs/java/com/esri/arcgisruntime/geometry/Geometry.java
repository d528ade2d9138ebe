/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Geometry: the base of every shape, with its spatial reference. */
package com.esri.arcgisruntime.geometry;

public abstract class Geometry {

    private final SpatialReference spatialReference;

    Geometry(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    /**
     * @return the spatial reference, or null when the geometry was made without one
     */
    public SpatialReference getSpatialReference() {
        return spatialReference;
    }
}
