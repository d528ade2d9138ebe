/*
 * Builds the last instant of the current day in the device's default time zone, as an inclusive
 * upper bound for a day range.
 */
package com.zz.yt.zs.solid.waste.tool;

import java.util.Calendar;
import java.util.Date;

/**
 * Day boundaries for the date pickers.
 */
public class TimeUtil {

    /**
     * @return today at 23:59:59.999
     */
    public static Date getCurrentDayEndTime() {
        // Starts from the current moment, so the date stays today's and only the time fields get
        // overwritten.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
