/*
 * One inspection task: company, address, inspection link, inspector, supervisor, check type,
 * assignment status, status, and a start and end time, all as strings. Some fields, such as
 * companyId, inspectionId and checkType, can only be written through this class. Others, such as
 * companyName, inspector and supervisor, can only be read. Serializable lets a task be passed
 * whole.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 巡检任务
 */
public class TaskAssignBean implements Serializable {

    private String id;
    private String companyId;
    private String companyName;
    private String address;
    private String inspectionId;
    private String inspector;
    private String supervisor;
    private String checkType;
    private String checkTypeCh;
    /**
     * assignStatus and status are two separate strings, each with its own setter, so changing one
     * leaves the other as it was.
     */
    private String assignStatus;
    private String status;
    /**
     * startTime and endTime are text, so ordering or range checks need parsing first. Comparing
     * the strings gives the right order only when both use the same fixed-width format.
     */
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public String getInspector() {
        return inspector;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getCheckTypeCh() {
        return checkTypeCh;
    }

    public String getAssignStatus() {
        return assignStatus;
    }

    public void setAssignStatus(String assignStatus) {
        this.assignStatus = assignStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
