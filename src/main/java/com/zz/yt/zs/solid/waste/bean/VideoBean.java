/*
 * Holds one video-check or patrol record, read through getters, together with a list of
 * CheckContentBean items. status and rectify each have a companion ...Ch field. rectify is the
 * only field with a setter, so it is the one value callers can change after the record is filled.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.zz.yt.zs.solid.waste.base.CheckContentBean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频检查 / 巡查记录
 */
public class VideoBean implements Serializable {

    private String id;
    private String checkTypeCh;
    private String inspector;
    private String supervisor;
    private String checkTime;
    private String status;
    private String statusCh;
    private String rectify;
    private String rectifyCh;
    private String url;
    /**
     * getCheckContentList returns this same list rather than a copy, and it returns null when the
     * field was never filled, so check for null before iterating.
     */
    private List<CheckContentBean> checkContentList;

    public String getId() {
        return id;
    }

    public String getCheckTypeCh() {
        return checkTypeCh;
    }

    public String getInspector() {
        return inspector;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCh() {
        return statusCh;
    }

    public String getRectify() {
        return rectify;
    }

    /**
     * Changing rectify leaves rectifyCh untouched, because the two are stored separately.
     */
    public void setRectify(String rectify) {
        this.rectify = rectify;
    }

    public String getRectifyCh() {
        return rectifyCh;
    }

    public String getUrl() {
        return url;
    }

    public List<CheckContentBean> getCheckContentList() {
        return checkContentList;
    }
}
