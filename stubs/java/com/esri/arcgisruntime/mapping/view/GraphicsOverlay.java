/* Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) GraphicsOverlay: a layer of graphics over a MapView. */
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

public class GraphicsOverlay {

    private final List<Graphic> graphics = new ArrayList<>();

    public List<Graphic> getGraphics() {
        return graphics;
    }
}
