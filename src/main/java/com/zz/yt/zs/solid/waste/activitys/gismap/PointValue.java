/*
 * A mutable bounding box for a set of coordinates, holding the largest and smallest x and y behind
 * plain getters and setters.
 */
package com.zz.yt.zs.solid.waste.activitys.gismap;

/**
 * <p>描述：一组坐标的范围：x、y 各自的最大值和最小值</p>
 */
public class PointValue {

    /**
     * The fields are boxed Doubles, so a bound that was never set reads as null, and unboxing it
     * to a double throws.
     */
    private Double maxX;
    private Double maxY;
    private Double minX;
    private Double minY;

    public Double getMaxX() {
        return maxX;
    }

    public void setMaxX(Double maxX) {
        this.maxX = maxX;
    }

    public Double getMaxY() {
        return maxY;
    }

    public void setMaxY(Double maxY) {
        this.maxY = maxY;
    }

    public Double getMinX() {
        return minX;
    }

    public void setMinX(Double minX) {
        this.minX = minX;
    }

    public Double getMinY() {
        return minY;
    }

    public void setMinY(Double minY) {
        this.minY = minY;
    }
}
