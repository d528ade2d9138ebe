/*
 * Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android)
 * ArcGISTiledLayer: a layer of cached tiles from an ArcGIS map service. No tile is fetched (the
 * stand-in map draws nothing); loading the layer makes its service info, the service's address.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;

public class ArcGISTiledLayer extends Layer {

    private final String uri;
    private ArcGISMapServiceInfo mapServiceInfo;

    public ArcGISTiledLayer(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /**
     * @return the service's info once the layer is loaded, else null
     */
    public ArcGISMapServiceInfo getMapServiceInfo() {
        return mapServiceInfo;
    }

    @Override
    protected void onLoad() {
        mapServiceInfo = new ArcGISMapServiceInfo(uri);
    }
}
