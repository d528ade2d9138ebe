/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) LimitLine: a marked value line across a chart's axis, with a label. */
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    private final String label;

    public LimitLine(float limit, String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLineWidth(float width) {
    }

    public void setLineColor(int color) {
    }

    /**
     * Draws the line dashed: {@code lineLength} on, {@code spaceLength} off, starting at {@code phase}.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }

    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }
}
