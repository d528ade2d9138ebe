/*
 * Holds one medical-waste inventory row that is read through six getters. The id field has no
 * getter, so it can be reached only through reflection or serialization. invWeight is a primitive
 * double and reads 0.0 when unset.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 医废库存；出库请求按 operate_waste_hospital_out 取字段
 */
public class WasteHospitalInventoryBean implements Serializable {

    private String id;
    private String name;
    private double invWeight;
    private String weightUnitCh;
    private String inPerson;
    private String inTime;
    private String shapeCh;

    public String getName() {
        return name;
    }

    public double getInvWeight() {
        return invWeight;
    }

    public String getWeightUnitCh() {
        return weightUnitCh;
    }

    public String getInPerson() {
        return inPerson;
    }

    public String getInTime() {
        return inTime;
    }

    public String getShapeCh() {
        return shapeCh;
    }
}
