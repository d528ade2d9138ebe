/*
 * One collection-point task on a route: task id, the point's id, name, address and area, vehicle,
 * driver, company, start time, and status in two fields, status and statusCh. All values are
 * read-only strings.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 收集点任务
 */
public class TransportTaskBean implements Serializable {

    private String id;
    /**
     * id belongs to the task and ppId to the collection point, so the two keys are not
     * interchangeable.
     */
    private String ppId;
    private String ppName;
    private String ppAddr;
    private String ppArea;
    private String carNo;
    private String driverName;
    private String comName;
    /**
     * beginTime is text, so sorting tasks by time needs a parse or a fixed-width format.
     */
    private String beginTime;
    private String status;
    private String statusCh;

    public String getId() {
        return id;
    }

    public String getPpId() {
        return ppId;
    }

    public String getPpName() {
        return ppName;
    }

    public String getPpAddr() {
        return ppAddr;
    }

    public String getPpArea() {
        return ppArea;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getComName() {
        return comName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCh() {
        return statusCh;
    }
}
