/*
 * Carrier and trip details for a transfer: carrier name and phone, driver, vehicle plate and type,
 * road transport code, weight and unit, start, end and crossing places, distance, and trip dates
 * and times. Every field is a String, including weight and distance. Most fields have both a
 * getter and a setter, so the bean can be built up field by field and then serialized as a whole.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 承运人信息
 */
public class TransferInfoBean implements Serializable {

    private String name;
    private String phone;
    private String driverName;
    private String driverPhone;
    private String plate;
    /**
     * carType and carTypeCh are set separately, and setting one does not update the other, so
     * callers must set both.
     */
    private String carType;
    private String carTypeCh;
    private String roadTransferCode;
    /**
     * totalWeight and distance are text, so arithmetic needs a parse such as Double.parseDouble.
     * That parse throws NumberFormatException on an empty or non-numeric value, and
     * NullPointerException on null.
     */
    private String totalWeight;
    /**
     * unit belongs with totalWeight: a weight of "12.5" means nothing without it.
     */
    private String unit;
    private String startPlace;
    private String endPlace;
    private String crossPlace;
    private String distance;
    /**
     * transferDate, transferStartTime, transferEndTime, startDate and endDate are five independent
     * strings. Nothing here checks that a start comes before its end or that the times fall on
     * transferDate.
     */
    private String transferDate;
    private String transferStartTime;
    private String transferEndTime;
    private String startDate;
    private String endDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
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

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarTypeCh() {
        return carTypeCh;
    }

    public void setCarTypeCh(String carTypeCh) {
        this.carTypeCh = carTypeCh;
    }

    public String getRoadTransferCode() {
        return roadTransferCode;
    }

    public void setRoadTransferCode(String roadTransferCode) {
        this.roadTransferCode = roadTransferCode;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getCrossPlace() {
        return crossPlace;
    }

    public void setCrossPlace(String crossPlace) {
        this.crossPlace = crossPlace;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public String getTransferStartTime() {
        return transferStartTime;
    }

    public void setTransferStartTime(String transferStartTime) {
        this.transferStartTime = transferStartTime;
    }

    public String getTransferEndTime() {
        return transferEndTime;
    }

    public void setTransferEndTime(String transferEndTime) {
        this.transferEndTime = transferEndTime;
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
}
