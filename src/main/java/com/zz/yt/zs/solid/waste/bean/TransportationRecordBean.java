/*
 * A finished transport with its base info and its GPS track. The track is a list of points, each
 * with coordinates, speed, bearing and time.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已完成的运输记录及轨迹
 */
public class TransportationRecordBean implements Serializable {

    /**
     * Writing this bean with Java serialization also writes baseInfo, so its type must be
     * Serializable or NotSerializableException is thrown.
     */
    private CurrentTaskBean.BaseInfoBean baseInfo;
    /**
     * carPaths is null when no track was filled in, and the list order is the only order given.
     */
    private List<CarPathsBean> carPaths;

    public CurrentTaskBean.BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public List<CarPathsBean> getCarPaths() {
        return carPaths;
    }

    /**
     * 轨迹点
     */
    public static class CarPathsBean implements Serializable {

        private double lat;
        private double lng;
        /**
         * speed, bearing and gpsTime are strings while lat and lng are doubles, so only the
         * coordinates can be used in arithmetic without parsing. Nothing here sorts the points by
         * gpsTime.
         */
        private String speed;
        private String bearing;
        private String gpsTime;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getSpeed() {
            return speed;
        }

        public String getBearing() {
            return bearing;
        }

        public String getGpsTime() {
            return gpsTime;
        }
    }
}
