/*
 * Four private fields with no accessors, so only reflection can read or fill them, and it does so
 * by field name.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 个人信息；各行按 personalCenter_keys 取字段
 */
public class PersonalCenterBean {

    private String username;
    private String phone;
    private String companyName;
    private String roleName;
}
