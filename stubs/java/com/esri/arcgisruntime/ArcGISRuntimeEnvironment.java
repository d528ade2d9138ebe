/*
 * Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android)
 * ArcGISRuntimeEnvironment: takes the app's runtime licence string. The stand-in draws no map, so
 * the licence is not kept.
 */
package com.esri.arcgisruntime;

public final class ArcGISRuntimeEnvironment {

    private ArcGISRuntimeEnvironment() {
    }

    public static void setLicense(String licenseString) {
    }
}
