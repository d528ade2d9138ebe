/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Viewpoint: a map centre (WGS84 latitude and longitude) and a scale, which the stand-in, drawing no map, does not keep. */
package com.esri.arcgisruntime.mapping;

public class Viewpoint {

    public Viewpoint(double latitude, double longitude, double scale) {
    }
}
