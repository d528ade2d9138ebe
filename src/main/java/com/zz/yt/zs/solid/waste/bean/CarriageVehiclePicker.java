/*
 * Vehicle entry for a picker. It is also Serializable, so a chosen entry can be put into a Bundle
 * or an Intent extra.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 运输车辆（选择器），code 为车牌号
 */
public class CarriageVehiclePicker implements Serializable, IPickerViewData {

    private String code;
    private String type;
    private String typeCh;

    public String getType() {
        return type;
    }

    public String getTypeCh() {
        return typeCh;
    }

    /**
     * Shows code. type and typeCh are read through getters, but code has no getter of its own.
     */
    @Override
    public String getPickerViewText() {
        return code;
    }
}
