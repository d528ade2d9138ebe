/*
 * Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) MapView. The
 * real view renders the map with native GL; this one is a plain view (a flat background) that
 * holds its map, graphics overlays and callout. Setting a map loads its layers.
 */
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final List<GraphicsOverlay> graphicsOverlays = new ArrayList<>();
    private ArcGISMap map;
    private Callout callout;
    private boolean disposed;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE8EFE0);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8EFE0);
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
        if (map != null) {
            map.loadAsync();
        }
        invalidate();
    }

    public ArcGISMap getMap() {
        return map;
    }

    public void setViewpoint(Viewpoint viewpoint) {
        invalidate();
    }

    public List<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    /**
     * @return this view's callout, the same object on every call
     */
    public Callout getCallout() {
        if (callout == null) {
            callout = new Callout(this);
        }
        return callout;
    }

    public void setAttributionTextVisible(boolean visible) {
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Releases the view: the callout closes and the map is let go.
     */
    public void dispose() {
        if (callout != null) {
            callout.dismiss();
        }
        map = null;
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
