/*
 * One raw or auxiliary material line: its name, the amount consumed, and that amount's unit as
 * separate text. consume reads 0.0 when it is absent.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 原辅材料
 */
public class RawAndAuxiliaryBean {

    private String materialName;
    private double consume;
    private String unit;

    public String getMaterialName() {
        return materialName;
    }

    public double getConsume() {
        return consume;
    }

    public String getUnit() {
        return unit;
    }
}
