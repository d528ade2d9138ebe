/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Symbol: the base of how a graphic is drawn. */
package com.esri.arcgisruntime.symbology;

public abstract class Symbol {

    Symbol() {
    }
}
