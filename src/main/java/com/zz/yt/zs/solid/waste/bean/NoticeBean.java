/*
 * Holds a single string, imageNotice, read and written through a getter and setter; it is null
 * until set.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 公告
 */

public class NoticeBean {

    private String imageNotice;

    public String getImageNotice() {
        return imageNotice;
    }

    public void setImageNotice(String imageNotice) {
        this.imageNotice = imageNotice;
    }
}
