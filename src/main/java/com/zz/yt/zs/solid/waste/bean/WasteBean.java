/*
 * Feeds a picker wheel, and the text shown for each item is its name field, unchanged.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 废物（选择器）
 */
public class WasteBean implements IPickerViewData {

    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
