/*
 * Holds one outbound record of a waste-producing unit as twenty-one fields, each read through a
 * getter and none with a setter, so values arrive only by reflection or deserialization. Apart
 * from total, every value is kept as text, including weights, times and status, and nothing here
 * parses or checks them.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 产废单位出库记录
 */
public class WasteProduceOutBean implements Serializable {

    private String name;
    private String code;
    private String type;
    private String typeName;
    private String batchNo;
    private String detailBatchNo;
    private String billCode;
    private String component;
    private String character;
    private String careful;
    private String dangerousType;
    private String shapeCh;
    private String packageTypeCh;
    /**
     * total is a double but actualWeight is a String, so comparing them means parsing actualWeight
     * first. An unset total reads 0.0, while an unset actualWeight is null.
     */
    private double total;
    private String actualWeight;
    private String unitCh;
    private String username;
    /**
     * status is raw text and, unlike shape and package type, has no ...Ch companion field here.
     */
    private String status;
    private String inTime;
    private String outTime;
    private String remark;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getDetailBatchNo() {
        return detailBatchNo;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getComponent() {
        return component;
    }

    public String getCharacter() {
        return character;
    }

    public String getCareful() {
        return careful;
    }

    public String getDangerousType() {
        return dangerousType;
    }

    public String getShapeCh() {
        return shapeCh;
    }

    public String getPackageTypeCh() {
        return packageTypeCh;
    }

    public double getTotal() {
        return total;
    }

    public String getActualWeight() {
        return actualWeight;
    }

    public String getUnitCh() {
        return unitCh;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getRemark() {
        return remark;
    }
}
