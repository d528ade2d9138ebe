package com.pelnobex.android.jar.util;

import java.math.BigDecimal;

/**
 * Shows numbers without trailing zeros: "5.0" becomes "5", "12.50" becomes "12.5".
 */
public final class StripTrailingZeros {

    /**
     * Text that is not a number, null included, is returned unchanged.
     */
    public static String outString(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new BigDecimal(text.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
