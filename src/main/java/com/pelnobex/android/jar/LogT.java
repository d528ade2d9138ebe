/*
 * Thin static wrappers that send messages to LatteLogger under one fixed tag, plus a helper that
 * logs a pass or fail marker.
 */
package com.pelnobex.android.jar;

import com.pelnobex.android.jar.util.log.LatteLogger;

public final class LogT {

    private static final String TAG = "TAG";

    public static void i(String msg) {
        // Concatenating with an empty string turns a null message into the text null.
        LatteLogger.i(TAG, "" + msg);
    }

    public static void d(String msg) {
        LatteLogger.d(TAG, "" + msg);
    }

    public static void w(String msg) {
        LatteLogger.w(TAG, "" + msg);
    }

    public static void e(String msg) {
        LatteLogger.e(TAG, "" + msg);
    }

    public static void is(boolean log, String msg) {
        if (log) i(msg + "-OK-");
        else {
            e(msg + "-NO-");
        }
    }
}
