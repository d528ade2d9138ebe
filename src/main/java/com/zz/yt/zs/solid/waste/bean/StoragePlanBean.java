/*
 * Holds one storage facility's plan figures: its name, last and this year's totals, and last
 * year's storage. It has getters only, no setters.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 贮存设施计划
 */
public class StoragePlanBean {

    private String facilityName;
    private double lastYearTotal;
    private double thisYearTotal;
    private double lastYearStorage;

    /**
     * Null until the field is set; the double getters give 0.0 then.
     */
    public String getFacilityName() {
        return facilityName;
    }

    public double getLastYearTotal() {
        return lastYearTotal;
    }

    public double getThisYearTotal() {
        return thisYearTotal;
    }

    public double getLastYearStorage() {
        return lastYearStorage;
    }
}
