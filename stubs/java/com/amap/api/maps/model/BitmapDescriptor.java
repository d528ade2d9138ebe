/* Stand-in for AMap 3D map SDK (com.amap.api:3dmap) BitmapDescriptor: the image of a marker (made from a drawable resource, which the stand-in, drawing no map, does not keep). */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor(int resourceId) {
    }
}
