/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) DataSet: a labelled list of entries and how they are drawn (colours, value texts). */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    /**
     * Draws every entry in {@code color}.
     */
    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    /**
     * Entry i is drawn in colour i (wrapping round).
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor() {
        return colors.get(0);
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setDrawIcons(boolean enabled) {
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * @return the formatter set, or one that prints the plain number
     */
    @Override
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    /**
     * @param size in dp
     */
    @Override
    public void setValueTextSize(float size) {
    }

    @Override
    public void setValueTextColor(int color) {
    }

    /**
     * Size of this set's mark in the legend, in dp.
     */
    public void setFormSize(float size) {
    }

    public void setFormLineWidth(float width) {
    }
}
