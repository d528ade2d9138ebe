/* Stand-in for AMap 3D map SDK (com.amap.api:3dmap) Marker: a marker placed on an AMap; it keeps its options and its info-window state. */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private boolean infoWindowShown;

    /**
     * Made by {@link AMap#addMarker(MarkerOptions)}.
     */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public int getPeriod() {
        return options.getPeriod();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    /**
     * Takes the marker off its map.
     */
    public void remove() {
        infoWindowShown = false;
        map.removeMarker(this);
    }
}
