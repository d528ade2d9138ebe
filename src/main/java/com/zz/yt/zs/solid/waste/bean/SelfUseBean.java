/*
 * One self-use disposal line: the disposal way with this year's planned amount and last year's
 * total. Both amounts are doubles that read 0.0 when unset.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 自行利用处置计划
 */
public class SelfUseBean {

    private String disposalWay;
    private double planThisYear;
    private double totalLastYear;

    public String getDisposalWay() {
        return disposalWay;
    }

    public double getPlanThisYear() {
        return planThisYear;
    }

    public double getTotalLastYear() {
        return totalLastYear;
    }
}
