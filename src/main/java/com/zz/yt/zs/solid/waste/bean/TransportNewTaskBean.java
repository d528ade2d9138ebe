/*
 * Groups the collection-point tasks of one route under the route name and creation time.
 * taskBaseVoList holds TransportTaskBean entries, which are Serializable too, so the group can be
 * serialized as long as the list implementation is.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 路线收运任务
 */
public class TransportNewTaskBean implements Serializable {

    private String routeName;
    private String createTime;
    private List<TransportTaskBean> taskBaseVoList;

    public String getRouteName() {
        return routeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<TransportTaskBean> getTaskBaseVoList() {
        return taskBaseVoList;
    }
}
