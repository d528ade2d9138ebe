package com.quaratia.formlibrary.tool;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Accepts only input that leaves a number between min and max (both included) in the field. An
 * edit that would leave another number or text is dropped; text set in code as a whole is
 * filtered too, so a value out of range becomes "".
 */
public class InputFilterMinMax implements InputFilter {

    private final BigDecimal min;
    private final BigDecimal max;

    public InputFilterMinMax(int min, int max) {
        this.min = BigDecimal.valueOf(min);
        this.max = BigDecimal.valueOf(max);
    }

    public InputFilterMinMax(String min, String max) {
        this.min = new BigDecimal(min.trim());
        this.max = new BigDecimal(max.trim());
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deleting is always allowed, or a value could not be cleared digit by digit.
        if (start == end) {
            return null;
        }
        String input = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // A number being typed: a lone sign or point.
        if (input.isEmpty() || "-".equals(input) || ".".equals(input) || "-.".equals(input)) {
            return input.startsWith("-") && min.signum() >= 0 ? "" : null;
        }
        try {
            BigDecimal value = new BigDecimal(input);
            if (value.compareTo(min) >= 0 && value.compareTo(max) <= 0) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number
        }
        return "";
    }
}
