/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) ArcGISMapServiceInfo: what a loaded map service tells about itself; here its address. */
package com.esri.arcgisruntime.arcgisservices;

public class ArcGISMapServiceInfo {

    private final String url;

    public ArcGISMapServiceInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
