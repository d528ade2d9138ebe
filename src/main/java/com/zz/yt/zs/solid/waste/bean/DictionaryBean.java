/*
 * Read-only name/value pair with no setters and no picker support, unlike DictionaryPicker.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 字典项：name 为显示名，value 为提交值
 */
public class DictionaryBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
