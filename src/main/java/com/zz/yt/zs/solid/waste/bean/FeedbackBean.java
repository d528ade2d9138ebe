/*
 * Read-only feedback entry with its type, text, time and an attachment URL. It is Serializable so
 * it can be passed whole between screens, and this class sets none of its four fields.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class FeedbackBean implements Serializable {

    private String type;
    private String explain;
    private String feedbackTime;
    private String attachmentUrl;

    public String getType() {
        return type;
    }

    public String getExplain() {
        return explain;
    }

    public String getFeedbackTime() {
        return feedbackTime;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
