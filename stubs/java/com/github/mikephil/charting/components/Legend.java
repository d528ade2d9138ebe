/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) Legend: the key of a chart's data sets (form and size of each colour mark). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /**
     * @param size in dp
     */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }
}
