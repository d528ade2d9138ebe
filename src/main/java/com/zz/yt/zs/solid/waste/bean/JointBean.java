/*
 * Read-only holder for a single bill code, null until filled from outside.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 联单
 */
public class JointBean {

    private String billCode;

    public String getBillCode() {
        return billCode;
    }
}
