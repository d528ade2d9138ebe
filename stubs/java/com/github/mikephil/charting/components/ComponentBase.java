/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) ComponentBase: the shared settings of a chart part (description, legend, axis, limit line): shown or not, text colour and size, offsets. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
    }

    /**
     * @param size in dp
     */
    public void setTextSize(float size) {
    }

    public void setXOffset(float xOffset) {
    }

    public void setYOffset(float yOffset) {
    }
}
