/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) AxisBase: the shared settings of an axis (range start, label step and count, label formatter, grid, limit lines). */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setAxisMinimum(float min) {
    }

    public void setGranularity(float granularity) {
    }

    /**
     * @param force true to show exactly {@code count} labels
     */
    public void setLabelCount(int count, boolean force) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGridColor(int color) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
