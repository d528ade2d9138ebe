/*
 * Maps an axis value to a label from a fixed list, clamping negatives to 0 and values at or above
 * the size to the last index. With three labels, 5 gives index 2.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class DataValueFormatter extends ValueFormatter {

    private List<String> labels;

    public DataValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        if (value < 0) {
            value = 0;
        }
        if (value == labels.size() || value > labels.size()) {
            value = labels.size() - 1;
        }
        return labels.get((int) value);
    }
}
