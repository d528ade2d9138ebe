/*
 * Notice entry. It can be built locally from title, time, content and creation time, or filled
 * from outside together with an id and a state.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 通知公告
 */
public class ConvenientBean implements Serializable {

    private String id;
    private String title;
    private String time;
    private String content;
    private String createTime;
    private int state;

    /**
     * Leaves id null and state 0, and no setter exists, so instances built here keep those values.
     */
    public ConvenientBean(String title, String time, String content, String createTime) {
        this.title = title;
        this.time = time;
        this.content = content;
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }
}
