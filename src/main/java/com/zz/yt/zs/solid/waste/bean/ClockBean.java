/*
 * Carries one clock-in point or clock-in record. Fields without setters are read-only, while
 * companyId, checkAddress, latitude, longitude, positonAddress and status have setters, so a
 * caller can fill those in on an instance. It is Serializable, so a whole record can travel
 * between screens as an extra.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 打卡点 / 打卡记录
 */
public class ClockBean implements Serializable {

    private String id;
    private String companyId;
    private String companyName;
    private String checkAddress;
    private String clockAddress;
    private String clockTime;
    private String clockUserName;
    private String createTime;
    /**
     * Latitude and longitude are strings here, unlike MedicalBean where they are doubles, so
     * coordinates are stored as text.
     */
    private String latitude;
    private String longitude;
    /**
     * The spelling positonAddress is shared by the field, the getter and the setter; changing one
     * spelling without the others leaves them out of step.
     */
    private String positonAddress;
    private String mark;
    /**
     * status can only be written and statusCh can only be read, so an instance takes a status code
     * while its display text comes from outside.
     */
    private String status;
    private String statusCh;

    public String getId() {
        return id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCheckAddress() {
        return checkAddress;
    }

    public void setCheckAddress(String checkAddress) {
        this.checkAddress = checkAddress;
    }

    public String getClockAddress() {
        return clockAddress;
    }

    public String getClockTime() {
        return clockTime;
    }

    public String getClockUserName() {
        return clockUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPositonAddress() {
        return positonAddress;
    }

    public void setPositonAddress(String positonAddress) {
        this.positonAddress = positonAddress;
    }

    public String getMark() {
        return mark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusCh() {
        return statusCh;
    }
}
