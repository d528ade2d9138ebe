/*
 * A collection point that can be listed in an Android-PickerView picker through IPickerViewData.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 收集点
 */
public class PickupPointBean implements IPickerViewData {

    private String id;
    private String pickupPointName;

    public String getId() {
        return id;
    }

    public String getPickupPointName() {
        return pickupPointName;
    }

    @Override
    public String getPickerViewText() {
        return pickupPointName;
    }
}
