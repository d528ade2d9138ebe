/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Basemap: the layers under a map's operational layers. */
package com.esri.arcgisruntime.mapping;

public class Basemap {

    private final LayerList baseLayers = new LayerList();

    public Basemap() {
    }

    public LayerList getBaseLayers() {
        return baseLayers;
    }
}
