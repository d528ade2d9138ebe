/*
 * Read-only enforcement case, Serializable so a case can be passed whole between screens. The
 * illegal* fields describe the offence and its display type, and the deal* fields give the
 * handling status, the handling detail and a URL.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 执法案件
 */
public class EnforcementBean implements Serializable {

    private String id;
    private String illegalName;
    private String illegalPerson;
    private String illegalTime;
    private String illegalTypeCh;
    private String illegalDetail;
    /**
     * dealStatus is a raw string with no display variant here, unlike illegalTypeCh, so any
     * display text for it has to come from elsewhere.
     */
    private String dealStatus;
    private String dealDetail;
    private String dealUrl;

    public String getId() {
        return id;
    }

    public String getIllegalName() {
        return illegalName;
    }

    public String getIllegalPerson() {
        return illegalPerson;
    }

    public String getIllegalTime() {
        return illegalTime;
    }

    public String getIllegalTypeCh() {
        return illegalTypeCh;
    }

    public String getIllegalDetail() {
        return illegalDetail;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public String getDealDetail() {
        return dealDetail;
    }

    public String getDealUrl() {
        return dealUrl;
    }
}
