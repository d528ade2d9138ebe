package com.zz.yt.zs.solid.waste.tool;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money-style input: digits with at most one point and two decimals, no leading zeros, and at
 * most maxLength characters in all (so maxLength - 3 digits before the point), e.g. with 11 up to
 * "12345678.90".
 */
public class CashierInputFilter implements InputFilter {

    private static final int DECIMALS = 2;

    private final int maxLength;

    public CashierInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deleting is always allowed.
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d+(\\.\\d{0," + DECIMALS + "})?") || result.matches("0\\d.*")) {
            // Rejected: the field keeps what it had.
            return dest.subSequence(dstart, dend);
        }
        int point = result.indexOf('.');
        int integerDigits = point < 0 ? result.length() : point;
        if (integerDigits > maxLength - DECIMALS - 1) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
