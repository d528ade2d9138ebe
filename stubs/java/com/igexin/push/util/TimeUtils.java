/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: time checks, as used by
 * com.igexin.push.timer.PollingTimerTask. */
package com.igexin.push.util;

import com.igexin.push.config.SdkConfig;

import java.util.Calendar;

public final class TimeUtils {

    /**
     * The silent hours: from this hour of the day, for this many hours (none set: 0 hours).
     */
    private static final int SILENT_BEGIN_HOUR = 0;
    private static final int SILENT_DURATION_HOURS = 0;

    private static long lastPollingTime;

    private TimeUtils() {
    }

    /**
     * Whether timeMillis falls in the silent hours, which may run past midnight.
     */
    public static boolean isInTimeRange(long timeMillis) {
        if (SILENT_DURATION_HOURS <= 0) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int hoursSinceBegin = (calendar.get(Calendar.HOUR_OF_DAY) - SILENT_BEGIN_HOUR + 24) % 24;
        return hoursSinceBegin < SILENT_DURATION_HOURS;
    }

    /**
     * Whether a full polling interval has passed since the last allowed poll; an allowed poll
     * starts the next interval.
     */
    public static synchronized boolean isPollingAllowed() {
        long now = System.currentTimeMillis();
        if (lastPollingTime != 0 && now - lastPollingTime < SdkConfig.pollingInterval) {
            return false;
        }
        lastPollingTime = now;
        return true;
    }
}
