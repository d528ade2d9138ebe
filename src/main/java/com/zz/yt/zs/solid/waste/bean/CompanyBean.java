/*
 * Read-only company id and name; the picker shows the name, and getId gives the key of the chosen
 * entry.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 单位
 */
public class CompanyBean implements IPickerViewData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
