/* Stand-in for AMap trace SDK (com.amap.api.trace) TraceListener: receives the corrected track of LBSTraceClient.queryProcessedTrace. */
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {

    void onRequestFailed(int lineID, String errorInfo);

    void onTraceProcessing(int lineID, int index, List<LatLng> segments);

    /**
     * @param distance    length of the track in metres
     * @param waitingTime seconds the vehicle stood still
     */
    void onFinished(int lineID, List<LatLng> linePoints, int distance, int waitingTime);
}
