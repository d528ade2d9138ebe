/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) IBarDataSet: a data set of a bar chart. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
