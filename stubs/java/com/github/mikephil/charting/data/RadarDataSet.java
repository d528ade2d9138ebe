/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) RadarDataSet: the values of one web of a radar chart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<RadarEntry> implements IRadarDataSet {

    private boolean drawHighlightCircle;
    private boolean drawHighlightIndicators = true;
    private int highLightColor = 0xFFBB7300;
    private int highlightCircleStrokeAlpha = 76;

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }

    public void setDrawHighlightCircleEnabled(boolean enabled) {
        drawHighlightCircle = enabled;
    }

    public boolean isDrawHighlightCircleEnabled() {
        return drawHighlightCircle;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public boolean isDrawHighlightIndicatorsEnabled() {
        return drawHighlightIndicators;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setHighlightCircleStrokeAlpha(int alpha) {
        highlightCircleStrokeAlpha = alpha;
    }

    public int getHighlightCircleStrokeAlpha() {
        return highlightCircleStrokeAlpha;
    }
}
