/*
 * Holds the same name/value pair as DictionaryBean, but can also be shown in a picker.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 字典项（选择器）：name 为显示名，value 为提交值
 */
public class DictionaryPicker implements IPickerViewData {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * The picker shows name, and the value to submit is read from the selected object through
     * getValue.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
