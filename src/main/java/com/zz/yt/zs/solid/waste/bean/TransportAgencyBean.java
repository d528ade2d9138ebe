/*
 * One transport job waiting to be taken: id, transport number, plate, driver and phone, and start
 * and end places, all as strings. There are no setters or constructor, so the values come from
 * reflection-based filling. Serializable lets one job be passed whole.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 待接运输任务
 */
public class TransportAgencyBean implements Serializable {

    private String id;
    private String transportNo;
    private String plate;
    private String driverName;
    private String driverPhone;
    private String startPlace;
    private String endPlace;

    public String getId() {
        return id;
    }

    public String getTransportNo() {
        return transportNo;
    }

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
}
