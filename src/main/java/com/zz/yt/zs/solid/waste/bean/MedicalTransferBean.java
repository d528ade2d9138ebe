/*
 * Medical-waste transfer order that is both read from existing records and filled locally. The
 * pickup point id, car, user and time can be both set and read. comId and dealComId can only be
 * written, and their names comName and dealComName can only be read. lat, lng, status and statusCh
 * are read-only, and the coordinates default to 0.0.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 医废转运单
 */
public class MedicalTransferBean implements Serializable {

    private String id;
    /**
     * Setting comId or dealComId does not change the matching name field, so on a locally built
     * instance the id and the name can disagree.
     */
    private String comId;
    private String comName;
    private String dealComId;
    private String dealComName;
    /**
     * pickupPointId can be set but pickupPointName cannot, so the pickup point's id and name can
     * disagree in the same way.
     */
    private String pickupPointId;
    private String pickupPointName;
    private String area;
    private double lat;
    private double lng;
    private String carNo;
    private String driverName;
    private String username;
    private String time;
    private String type;
    private String status;
    private String statusCh;

    public String getId() {
        return id;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setDealComId(String dealComId) {
        this.dealComId = dealComId;
    }

    public String getDealComName() {
        return dealComName;
    }

    public String getPickupPointId() {
        return pickupPointId;
    }

    public void setPickupPointId(String pickupPointId) {
        this.pickupPointId = pickupPointId;
    }

    public String getPickupPointName() {
        return pickupPointName;
    }

    public String getArea() {
        return area;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCh() {
        return statusCh;
    }
}
