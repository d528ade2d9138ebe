/*
 * Read-only medical institution record with location and contact details. CurrentTaskBean keeps a
 * list of these inside its own Serializable graph, so a field added here with a non-serializable
 * type would make serializing a task fail.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 医疗机构
 */
public class HospitalBean implements Serializable {

    private String id;
    private String name;
    private String belongArea;
    private String detailAddress;
    private String contactName;
    private String contactLinePhone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBelongArea() {
        return belongArea;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactLinePhone() {
        return contactLinePhone;
    }
}
