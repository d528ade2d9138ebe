/*
 * Stand-in for AMap location SDK (com.amap.api:location) AMapLocationClient. The real client
 * locates through the vendor's servers; this one reads the device's position from Android's own
 * LocationManager: the last known location of the GPS and/or network provider (the newer one, by
 * the option's mode), so a Robolectric test sets it with ShadowLocationManager. The address comes
 * from android.location.Geocoder where it answers, else it is made of the coordinates. Fixes reach
 * the listeners on the main thread after startLocation() returns: once (setOnceLocation /
 * setOnceLocationLatest) or every interval until stopLocation(). Without ACCESS_FINE_LOCATION or
 * ACCESS_COARSE_LOCATION the fix carries error code 12, without a known position error code 13.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            locate();
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /**
     * Starts locating; the first fix is delivered on the main thread.
     */
    public void startLocation() {
        started = true;
        handler.removeCallbacks(locateTask);
        handler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void locate() {
        if (!started) {
            return;
        }
        boolean once = option.isOnceLocation() || option.isOnceLocationLatest();
        if (once) {
            started = false;
        }
        AMapLocation result = currentLocation();
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(result);
        }
        if (started) {
            handler.postDelayed(locateTask, Math.max(1000, option.getInterval()));
        }
    }

    private AMapLocation currentLocation() {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : providers()) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // no permission for, or no such, provider: try the next one
                }
            }
        }
        if (best == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，没有可用的位置信息");
        }
        AMapLocation result = new AMapLocation(best);
        if (option.isNeedAddress()) {
            fillAddress(result);
        }
        return result;
    }

    private String[] providers() {
        switch (option.getLocationMode()) {
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation result = new AMapLocation("lbs");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        return result;
    }

    /**
     * Reverse geocodes the fix with Android's Geocoder; when it has no answer the address is the
     * coordinates, e.g. "30.670000, 104.060000" (latitude, longitude).
     */
    private void fillAddress(AMapLocation location) {
        Address found = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    found = addresses.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                found = null;
            }
        }
        String line = null;
        if (found != null) {
            location.setProvince(orEmpty(found.getAdminArea()));
            location.setCity(orEmpty(found.getLocality()));
            location.setDistrict(orEmpty(found.getSubLocality()));
            location.setStreet(orEmpty(found.getThoroughfare()));
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
                if (found.getAddressLine(i) != null) {
                    builder.append(found.getAddressLine(i));
                }
            }
            if (builder.length() == 0) {
                builder.append(location.getProvince()).append(location.getCity())
                        .append(location.getDistrict()).append(location.getStreet());
            }
            line = builder.toString();
        }
        if (line == null || line.isEmpty()) {
            line = String.format(Locale.US, "%.6f, %.6f", location.getLatitude(), location.getLongitude());
        }
        location.setAddress(line);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
