/*
 * An immutable track point that pairs a fix time with its ArcGIS Point; only the point can be read
 * back.
 */
package com.zz.yt.zs.solid.waste.activitys.gismap;

import com.esri.arcgisruntime.geometry.Point;

/**
 * <p>描述：轨迹中的一个点：定位时间和坐标（x 经度，y 纬度）</p>
 */
public class Data {

    private final String time;
    private final Point point;

    public Data(String time, Point point) {
        this.time = time;
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }
}
