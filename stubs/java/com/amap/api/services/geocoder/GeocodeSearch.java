/*
 * Stand-in for AMap search SDK (com.amap.api:search) GeocodeSearch. The real service asks the
 * vendor's servers; this one reverse geocodes with Android's android.location.Geocoder where it
 * answers, else the address is made of the coordinates, e.g. "30.670000, 104.060000" (latitude,
 * longitude; this is what Robolectric's Geocoder, which answers nothing by default, leads to). As
 * with the SDK, the result reaches OnGeocodeSearchListener.onRegeocodeSearched on the main thread
 * after getFromLocationAsyn returns, with code 1000 for success.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {

    /** Coordinates in AMap's system. */
    public static final String AMAP = "autonavi";
    /** Coordinates from GPS (WGS84). */
    public static final String GPS = "gps";

    /** The result code of a successful search. */
    static final int CODE_SUCCESS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the address of the query's point; the listener gets it on the main thread.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = new RegeocodeResult(query, lookUp(query.getPoint()));
                if (listener != null) {
                    listener.onRegeocodeSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    private RegeocodeAddress lookUp(LatLonPoint point) {
        Address found = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    found = addresses.get(0);
                }
            } catch (IOException | IllegalArgumentException e) {
                found = null;
            }
        }
        String province = "";
        String city = "";
        String district = "";
        String line = "";
        if (found != null) {
            province = orEmpty(found.getAdminArea());
            city = orEmpty(found.getLocality());
            district = orEmpty(found.getSubLocality());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i <= found.getMaxAddressLineIndex(); i++) {
                if (found.getAddressLine(i) != null) {
                    builder.append(found.getAddressLine(i));
                }
            }
            if (builder.length() == 0) {
                builder.append(province).append(city).append(district).append(orEmpty(found.getThoroughfare()));
            }
            line = builder.toString();
        }
        if (line.isEmpty()) {
            line = String.format(Locale.US, "%.6f, %.6f", point.getLatitude(), point.getLongitude());
        }
        return new RegeocodeAddress(line, province, city, district);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
