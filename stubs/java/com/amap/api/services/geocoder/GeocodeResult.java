/*
 * Stand-in for AMap search SDK (com.amap.api:search) GeocodeResult: the answer to an address-to-point
 * query. The app asks none (it only reverse geocodes), so this type only fills the listener's
 * signature and is never made.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
