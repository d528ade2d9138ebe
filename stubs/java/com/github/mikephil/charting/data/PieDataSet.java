/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) PieDataSet: the slices of a pie chart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * @param space gap between slices, in dp
     */
    public void setSliceSpace(float space) {
    }
}
