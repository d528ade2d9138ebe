/*
 * Holds one intake record of a waste-producing unit as nine fields, each read through a getter and
 * none with a setter. total is a primitive double and every other value is text.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 产废单位入库记录
 */
public class WasteProduceInBean implements Serializable {

    private String batchNo;
    private String name;
    private String code;
    private String type;
    private String detailBatchNo;
    private double total;
    private String unitCh;
    /**
     * inTime and outTime are both kept as unparsed text, and this class never compares them or
     * checks their order.
     */
    private String inTime;
    private String outTime;

    public String getBatchNo() {
        return batchNo;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getDetailBatchNo() {
        return detailBatchNo;
    }

    public double getTotal() {
        return total;
    }

    public String getUnitCh() {
        return unitCh;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }
}
