/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: the SDK's logger, as used by
 * com.igexin.push.timer.PollingTimerTask; it writes to logcat. */
package com.igexin.base.core.log;

import android.util.Log;

public final class Logger {

    private static final String TAG = "GTSDK";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * Logs String.format(format, args).
     */
    public static void logFormat(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
