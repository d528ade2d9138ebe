/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) RadarChart: a radar (spider web) chart view. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;

/**
 * Radar chart view whose getYAxis returns one fixed left axis.
 */
public class RadarChart extends PieRadarChartBase<RadarData> {

    private final YAxis yAxis = new YAxis(YAxis.AxisDependency.LEFT);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }
}
