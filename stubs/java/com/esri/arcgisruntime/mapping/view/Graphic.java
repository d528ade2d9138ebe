/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Graphic: a geometry in a GraphicsOverlay, with the symbol it is drawn with (not kept: the stand-in draws no map). */
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.symbology.Symbol;

public class Graphic {

    private Geometry geometry;

    public Graphic(Geometry geometry) {
        this(geometry, null);
    }

    public Graphic(Geometry geometry, Symbol symbol) {
        this.geometry = geometry;
    }

    public Geometry getGeometry() {
        return geometry;
    }
}
