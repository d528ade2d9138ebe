/*
 * Stand-in for AMap trace SDK (com.amap.api.trace, shipped with the 3D map SDK) LBSTraceClient. The
 * real client snaps a recorded track to roads on the vendor's servers; this one hands back the
 * given points as the corrected track: on the main thread after queryProcessedTrace returns, one
 * onTraceProcessing with all points, then onFinished with the track's length (great-circle
 * metres) and the seconds spent between consecutive points at speed 0. A track of fewer than two
 * points fails through onRequestFailed, as the service refuses it.
 */
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {

    /** Points in AMap's coordinate system. */
    public static final int TYPE_AMAP = 1;
    /** Points from GPS (WGS84). */
    public static final int TYPE_GPS = 2;
    /** Points in Baidu's coordinate system. */
    public static final int TYPE_BAIDU = 3;

    private static final double EARTH_RADIUS_METRES = 6371008.8;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    /**
     * @param lineID    the app's id of the track, handed back in every callback
     * @param locations the recorded points, in time order
     * @param type      the points' coordinate system ({@link #TYPE_AMAP}, {@link #TYPE_GPS}, ...)
     */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int type, final TraceListener listener) {
        final List<TraceLocation> points = locations == null ? new ArrayList<TraceLocation>() : new ArrayList<>(locations);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (points.size() < 2) {
                    listener.onRequestFailed(lineID, "轨迹点太少，无法纠偏");
                    return;
                }
                List<LatLng> track = new ArrayList<>();
                double distance = 0;
                long waitingMillis = 0;
                for (int i = 0; i < points.size(); i++) {
                    TraceLocation point = points.get(i);
                    track.add(new LatLng(point.getLatitude(), point.getLongitude()));
                    if (i > 0) {
                        TraceLocation previous = points.get(i - 1);
                        distance += metresBetween(previous, point);
                        if (previous.getSpeed() == 0 && point.getSpeed() == 0 && point.getTime() > previous.getTime()) {
                            waitingMillis += point.getTime() - previous.getTime();
                        }
                    }
                }
                listener.onTraceProcessing(lineID, 0, track);
                listener.onFinished(lineID, track, (int) Math.round(distance), (int) (waitingMillis / 1000));
            }
        });
    }

    private static double metresBetween(TraceLocation a, TraceLocation b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
