/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) IPieDataSet: a data set of a pie chart. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
