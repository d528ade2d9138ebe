/*
 * Carries one outbound batch of medical waste: batch number, name and the person who moved it out.
 * There are only getters and no constructor, so the values are filled by reflection-based code
 * such as deserialization.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 医废出库批次
 */
public class MedicalWasteListBean implements Serializable {

    private String batchNo;
    private String name;
    private String outPerson;

    public String getBatchNo() {
        return batchNo;
    }

    public String getName() {
        return name;
    }

    public String getOutPerson() {
        return outPerson;
    }
}
