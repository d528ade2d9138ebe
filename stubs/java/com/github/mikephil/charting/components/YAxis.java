/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) YAxis: a value axis (left or right of a bar or line chart; the value scale of a radar chart). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency axisDependency) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
