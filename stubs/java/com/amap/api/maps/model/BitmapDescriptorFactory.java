/* Stand-in for AMap 3D map SDK (com.amap.api:3dmap) BitmapDescriptorFactory: makes marker images from resources. */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
