/*
 * A collection route with id, name, status and its list of points, plus a local edit flag that is
 * the only field with a setter. The points are PointListBean entries, each with a name, an address
 * and coordinates.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.util.List;

/**
 * 收运路线，edit 为是否选中
 */
public class RouteBean {

    private String id;
    private String name;
    private String status;
    /**
     * pointList stays null when no points were filled in, so check it before iterating.
     */
    private List<PointListBean> pointList;
    /**
     * edit is a primitive boolean, so every route starts unselected until setEdit(true) is called.
     * The call changes this object in place.
     */
    private boolean edit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public List<PointListBean> getPointList() {
        return pointList;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * 路线上的收集点
     */
    public static class PointListBean {

        private String name;
        private String addr;
        /**
         * lat and lng read 0.0 when missing, and 0.0 is a real coordinate, so a zero pair cannot
         * mark an absent location.
         */
        private double lat;
        private double lng;

        public String getName() {
            return name;
        }

        public String getAddr() {
            return addr;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
