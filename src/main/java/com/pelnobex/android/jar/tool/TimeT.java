package com.pelnobex.android.jar.tool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Current date and time in the forms the app sends and shows.
 */
public final class TimeT {

    /**
     * 当前时间，如 2024-03-05 14:07:09
     */
    public static String newTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间的连写形式，如 20240305140709，用作编号
     */
    public static String getTimeConnect() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间的毫秒数
     */
    public static long getTimeGetTime() {
        return new Date().getTime();
    }

    /**
     * 当前年份
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
