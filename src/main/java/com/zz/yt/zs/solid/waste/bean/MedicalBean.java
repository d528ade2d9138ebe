/*
 * Collection point for a picker, Serializable so a selection can be passed on.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 医废收集点
 */
public class MedicalBean implements Serializable, IPickerViewData {

    private String id;
    private String name;
    private String addr;
    private double lat;
    private double lng;

    /**
     * The only constructor sets just the name, leaving id and addr null and lat and lng at 0.0.
     * With no setters, such an instance can appear in a picker but has no usable position.
     */
    public MedicalBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
