/*
 * Holds one medical-waste outbound record as eleven fields, each read through a getter and none
 * with a setter. The weights are primitive doubles and every other value is text.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 医废出库记录
 */
public class WasteHospitalOutBean implements Serializable {

    private String batchNo;
    private String name;
    private String companyName;
    /**
     * outWeight and actualWeight are separate doubles: nothing here derives one from the other,
     * and both read 0.0 when unset.
     */
    private double outWeight;
    private double actualWeight;
    private String weightUnitCh;
    private String shapeCh;
    private String packageTypeCh;
    private String outPerson;
    /**
     * outTime is plain text that is never parsed here, so its format is whatever the source
     * supplied.
     */
    private String outTime;
    private String remark;

    public String getBatchNo() {
        return batchNo;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public double getOutWeight() {
        return outWeight;
    }

    public double getActualWeight() {
        return actualWeight;
    }

    public String getWeightUnitCh() {
        return weightUnitCh;
    }

    public String getShapeCh() {
        return shapeCh;
    }

    public String getPackageTypeCh() {
        return packageTypeCh;
    }

    public String getOutPerson() {
        return outPerson;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getRemark() {
        return remark;
    }
}
