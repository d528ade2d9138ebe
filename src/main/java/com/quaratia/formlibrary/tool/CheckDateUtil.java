package com.quaratia.formlibrary.tool;

import java.text.SimpleDateFormat;

/**
 * Checks date patterns before they are handed to SimpleDateFormat.
 */
public class CheckDateUtil {

    /**
     * True when the pattern is a usable SimpleDateFormat pattern, e.g. "HH:mm:ss" or "yyyy年MM月".
     * Null, empty and patterns with unknown letters (such as "A") give false.
     */
    public static boolean compile(String format) {
        if (format == null || format.isEmpty()) {
            return false;
        }
        try {
            new SimpleDateFormat(format);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
