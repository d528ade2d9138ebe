/*
 * Holds one factory-exit record as ten string fields, each with a getter and none with a setter,
 * so values arrive only by reflection or deserialization. Times and weights stay as unparsed text.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 出厂记录
 */
public class WasteFactoryBean implements Serializable {

    private String id;
    private String plate;
    private String outTime;
    private String transportNo;
    private String billCode;
    private String driverName;
    private String driverPhone;
    private String createUser;
    /**
     * crossWeight is text, so parse it before doing any arithmetic and handle blank or non-numeric
     * values.
     */
    private String crossWeight;
    private String unitCh;

    public String getId() {
        return id;
    }

    public String getPlate() {
        return plate;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCrossWeight() {
        return crossWeight;
    }

    public String getUnitCh() {
        return unitCh;
    }
}
