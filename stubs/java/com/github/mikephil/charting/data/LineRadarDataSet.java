/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) LineRadarDataSet: the shared settings of line and radar data sets (line width, filled area). */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class LineRadarDataSet<T extends Entry> extends DataSet<T> {

    public LineRadarDataSet(List<T> values, String label) {
        super(values, label);
    }

    /**
     * @param width in dp
     */
    public void setLineWidth(float width) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setFillColor(int color) {
    }
}
