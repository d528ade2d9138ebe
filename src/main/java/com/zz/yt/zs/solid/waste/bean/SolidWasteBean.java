/*
 * One row of a general solid waste declaration: a number, waste name and type, and six quantities.
 * The quantities run from last year's closing storage through this year's output, pouring, own
 * handling and outside handling to this year's closing storage.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 一般固废申报明细
 */
public class SolidWasteBean {

    /**
     * num is the only field with a setter, so it is the one value callers can assign after the row
     * is built.
     */
    private int num;
    private String wasteName;
    private String wasteType;
    /**
     * The quantities are boxed Double, so an absent value stays null instead of 0.0. Unboxing one
     * into a double, as arithmetic does, throws NullPointerException.
     */
    private Double totalStorageLastYearEnd;
    private Double totalProduceThisYear;
    private Double totalPour;
    private Double selfDeal;
    private Double otherDeal;
    private Double totalStorageThisYearEnd;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getWasteName() {
        return wasteName;
    }

    public String getWasteType() {
        return wasteType;
    }

    public Double getTotalStorageLastYearEnd() {
        return totalStorageLastYearEnd;
    }

    public Double getTotalProduceThisYear() {
        return totalProduceThisYear;
    }

    public Double getTotalPour() {
        return totalPour;
    }

    public Double getSelfDeal() {
        return selfDeal;
    }

    public Double getOtherDeal() {
        return otherDeal;
    }

    public Double getTotalStorageThisYearEnd() {
        return totalStorageThisYearEnd;
    }
}
