/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) BarData: the data of a bar chart, with the bars' width. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /**
     * @param width share of one x unit each bar takes (0.2 leaves wide gaps)
     */
    public void setBarWidth(float width) {
    }
}
