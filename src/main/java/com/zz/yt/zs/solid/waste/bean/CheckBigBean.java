/*
 * Read-only id and name of one assessment category, with no setters.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 考核大项
 */
public class CheckBigBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
