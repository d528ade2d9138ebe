/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart) ValueFormatter: turns a value (an entry's value, an axis position) into the text drawn for it; apps override getFormattedValue. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
