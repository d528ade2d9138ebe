/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) IDataSet: what a chart's data asks of each of its data sets. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    void setValueFormatter(ValueFormatter formatter);

    ValueFormatter getValueFormatter();

    void setValueTextSize(float size);

    void setValueTextColor(int color);

    void setHighlightEnabled(boolean enabled);
}
