/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) LineDataSet: the points of one line of a line chart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends LineRadarDataSet<Entry> implements ILineDataSet {

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    /**
     * @param radius in dp
     */
    public void setCircleRadius(float radius) {
    }
}
