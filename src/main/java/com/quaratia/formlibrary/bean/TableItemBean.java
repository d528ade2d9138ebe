/*
 * Pairs a table item's TableItemConfigBean with its model string. The fields carry the underscored
 * names directly, and getConfig and getVModel expose them.
 */
package com.quaratia.formlibrary.bean;

import java.io.Serializable;

public class TableItemBean implements Serializable {

    private TableItemConfigBean __config__;
    private String __vModel__;

    public TableItemConfigBean getConfig() {
        return __config__;
    }

    public void setConfig(TableItemConfigBean config) {
        this.__config__ = config;
    }

    public String getVModel() {
        return __vModel__;
    }

    public void setVModel(String vModel) {
        this.__vModel__ = vModel;
    }
}
