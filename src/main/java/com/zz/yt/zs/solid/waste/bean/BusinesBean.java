/*
 * Read-only group of menu entries; children stays null until filled from outside.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.util.List;

/**
 * 业务菜单分组
 */
public class BusinesBean {

    private List<FunctionBean> children;

    public List<FunctionBean> getChildren() {
        return children;
    }
}
