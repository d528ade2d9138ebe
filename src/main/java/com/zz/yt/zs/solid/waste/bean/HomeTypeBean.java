/*
 * Immutable home statistics tile: the constructor sets all six fields and there are no setters.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 首页统计块
 */
public class HomeTypeBean {

    /**
     * icon, percentageColor and backColor are plain ints passed in by the caller, and this class
     * does not check them.
     */
    private int icon;
    private int number;
    /**
     * percentage is held apart from number, so the caller supplies the count and the ratio
     * separately; neither is derived from the other here.
     */
    private double percentage;
    private String typeName;
    private int percentageColor;
    private int backColor;

    public HomeTypeBean(int icon, int number, double percentage, String typeName, int percentageColor, int backColor) {
        this.icon = icon;
        this.number = number;
        this.percentage = percentage;
        this.typeName = typeName;
        this.percentageColor = percentageColor;
        this.backColor = backColor;
    }

    public int getIcon() {
        return icon;
    }

    public int getNumber() {
        return number;
    }

    public double getPercentage() {
        return percentage;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getPercentageColor() {
        return percentageColor;
    }

    public int getBackColor() {
        return backColor;
    }
}
