package com.zz.yt.zs.solid.waste.tool;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the phone can be located.
 */
public class GpsUtil {

    /**
     * @return true when GPS or network location is switched on
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
}
