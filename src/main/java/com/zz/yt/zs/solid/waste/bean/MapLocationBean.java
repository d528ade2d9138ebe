/*
 * Vehicle location point that can only be written: every field has a setter and none has a getter.
 * lat and lng are doubles that default to 0.0 if never set, unlike the string coordinates in
 * CarNumberLocation. speed, bearing and gpsTime are strings, and plate and transportNo tie the
 * point to a vehicle and a transport.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 上传的车辆定位点
 */
public class MapLocationBean {

    private String plate;
    private String transportNo;
    private double lat;
    private double lng;
    private String speed;
    private String bearing;
    private String gpsTime;

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }
}
