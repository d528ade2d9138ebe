/*
 * Wraps one remark template text, which is read through getContent only.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 备注模板
 */
public class RemarkBean {

    private String content;

    public String getContent() {
        return content;
    }
}
