/*
 * Holds one vehicle-assignment transport record as a serializable set of string fields that can be
 * passed around whole. Every value, numbers and dates included, is kept as text, and nothing here
 * parses, checks or links the fields. unit and status each sit beside a companion unitCh or
 * statusCh field, and each of these is read and written on its own.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 车辆指派（运输记录）
 */
public class VehicleAssignBean implements Serializable {

    private String id;
    private String companyId;
    /**
     * transportNo has a getter but no setter, so outside this class it can only be filled by
     * reflection or by Java deserialization of a serialized instance.
     */
    private String transportNo;
    private String plate;
    private String driverName;
    private String driverPhone;
    /**
     * distance and totalWeight are strings, so code that adds or compares them has to parse them
     * first and handle blank or non-numeric text.
     */
    private String distance;
    private String startPlace;
    private String endPlace;
    private String startDate;
    private String endDate;
    private String totalWeight;
    /**
     * unit has only a setter, so code outside the class can store this value but cannot read it
     * back.
     */
    private String unit;
    private String unitCh;
    /**
     * status and statusCh have getters only, so neither can be changed through this class's public
     * methods.
     */
    private String status;
    private String statusCh;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    /**
     * Setting unit leaves unitCh as it was, because the two fields are stored independently.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitCh() {
        return unitCh;
    }

    public void setUnitCh(String unitCh) {
        this.unitCh = unitCh;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCh() {
        return statusCh;
    }
}
