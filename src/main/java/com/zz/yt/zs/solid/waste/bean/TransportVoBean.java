/*
 * Outbound transport details: plate, driver and phone, start and end places, start and end dates
 * as text, distance, and a total weight with its unit. All values are read-only.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 出厂运输信息
 */
public class TransportVoBean implements Serializable {

    private String plate;
    private String driverName;
    private String driverPhone;
    private String startPlace;
    private String endPlace;
    /**
     * startDateStr and endDateStr hold dates as text, and nothing here parses them or checks their
     * order.
     */
    private String startDateStr;
    private String endDateStr;
    private String distance;
    /**
     * totalWeight is a double that reads 0.0 when absent, unlike the string totals of the other
     * transport beans. unitCh gives its unit.
     */
    private double totalWeight;
    private String unitCh;

    public String getPlate() {
        return plate;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public String getEndDateStr() {
        return endDateStr;
    }

    public String getDistance() {
        return distance;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public String getUnitCh() {
        return unitCh;
    }
}
