/* Stand-in for AMap 3D map SDK (com.amap.api:3dmap) BitmapDescriptor: the image of a marker; here it names the drawable resource it comes from. */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * @return the drawable/mipmap resource id the image was made from
     */
    public int getResourceId() {
        return resourceId;
    }
}
