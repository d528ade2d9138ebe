/*
 * Read-only distance result. distance and duration are also strings, so sorting or arithmetic
 * needs them parsed first, and each coordinate string must be split on its comma.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 车辆到收集点的距离，origin / destination 为 "经度,纬度"
 */
public class DistanceBean {

    private String origin;
    private String destination;
    private String distance;
    private String duration;

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }
}
