/*
 * Read-only vehicle position fix. Latitude, longitude and GPS time are all strings and must be
 * parsed before any numeric use.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 车辆定位点
 */
public class CarNumberLocation {

    private String lat;
    private String lng;
    private String gpsTime;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getGpsTime() {
        return gpsTime;
    }
}
