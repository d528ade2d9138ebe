/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) SimpleLineSymbol: a line's style, colour (ARGB) and width (dp), which the stand-in, drawing no map, does not keep. */
package com.esri.arcgisruntime.symbology;

public class SimpleLineSymbol extends Symbol {

    public SimpleLineSymbol(Style style, int color, float width) {
    }

    public enum Style {
        DASH, DASH_DOT, DASH_DOT_DOT, DOT, NULL, SOLID
    }
}
