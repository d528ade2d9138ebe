/*
 * Driver entry for a picker: the picker shows the name, and getPhone gives the number of the
 * chosen entry.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 驾驶人员（选择器）
 */
public class CarriagePeoplePicker implements IPickerViewData {

    private String name;
    private String phone;

    public String getPhone() {
        return phone;
    }

    /**
     * This is the only way to read name from outside the class, because name has no separate
     * getter.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
