/*
 * Serves as a tare-weight choice both in a picker and as a serializable value, and num is the only
 * field that can be changed after creation.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 皮重：name 为种类，weight 为单件重量(kg)，num 为件数
 */
public class WeightBean implements Serializable, IPickerViewData {

    private String name;
    private double weight;
    private String num;

    public String getName() {
        return name;
    }

    public double getWeight() {
        return weight;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String getPickerViewText() {
        // Concatenating a double prints a weight of 2 as "name(2.0kg)" and a weight of 0.5 as
        // "name(0.5kg)".
        return name + "(" + weight + "kg)";
    }
}
