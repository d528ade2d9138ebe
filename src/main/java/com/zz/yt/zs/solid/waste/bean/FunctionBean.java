/*
 * Read-only menu entry with id, name and an icon URL, held in the children list of a BusinesBean.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 业务菜单项
 */
public class FunctionBean {

    private String id;
    private String name;
    private String appIconUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }
}
