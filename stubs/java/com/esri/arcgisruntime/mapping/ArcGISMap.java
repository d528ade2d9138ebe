/*
 * Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) ArcGISMap: a
 * map's basemap and operational layers. Set on a MapView, it loads its layers (see Layer); the
 * initial viewpoint and scale range are taken and not kept, as no map is drawn.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.layers.Layer;

public class ArcGISMap {

    private final Basemap basemap;
    private final LayerList operationalLayers = new LayerList();

    public ArcGISMap() {
        this(new Basemap());
    }

    public ArcGISMap(Basemap basemap) {
        this.basemap = basemap;
    }

    public Basemap getBasemap() {
        return basemap;
    }

    public LayerList getOperationalLayers() {
        return operationalLayers;
    }

    public void setInitialViewpoint(Viewpoint viewpoint) {
    }

    /**
     * @param maxScale the most zoomed-in scale (the smaller number)
     */
    public void setMaxScale(double maxScale) {
    }

    /**
     * @param minScale the most zoomed-out scale (the bigger number)
     */
    public void setMinScale(double minScale) {
    }

    /**
     * Loads every base and operational layer.
     */
    public void loadAsync() {
        for (Layer layer : basemap.getBaseLayers()) {
            layer.loadAsync();
        }
        for (Layer layer : operationalLayers) {
            layer.loadAsync();
        }
    }
}
