/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) PieChart: a pie chart view. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Pie chart view whose setters all have empty bodies, so nothing set changes the chart, unlike
 * MPAndroidChart.
 */
public class PieChart extends PieRadarChartBase<PieData> {

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param percent of the pie's radius
     */
    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
    }

    /**
     * @param size in dp
     */
    public void setCenterTextSize(float size) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    public void setUsePercentValues(boolean enabled) {
    }
}
