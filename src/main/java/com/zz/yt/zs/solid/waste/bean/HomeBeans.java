/*
 * Read-only home news item with title, content, time and a picture string. This class sets none of
 * them, so each is null until filled from outside.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 首页资讯
 */
public class HomeBeans {

    private String title;
    private String content;
    private String time;
    private String picture;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getPicture() {
        return picture;
    }
}
