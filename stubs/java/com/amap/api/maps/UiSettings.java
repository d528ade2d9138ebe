/* Stand-in for AMap 3D map SDK (com.amap.api:3dmap) UiSettings: which map controls show. */
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
