/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) Legend: the key of a chart's data sets (form and size of each colour mark). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /**
     * @param size in dp
     */
    public void setFormSize(float size) {
    }

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }
}
