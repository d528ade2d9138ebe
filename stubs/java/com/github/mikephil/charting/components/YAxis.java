/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) YAxis: a value axis (left or right of a bar or line chart; the value scale of a radar chart). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private final AxisDependency axisDependency;
    private boolean drawZeroLine;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
