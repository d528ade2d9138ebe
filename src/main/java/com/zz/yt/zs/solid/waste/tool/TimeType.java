/*
 * Maps a precision level from 1 to 6 (year up to seconds) to a six-flag array that enables date
 * fields, or to a matching date pattern for formatting. Both methods treat any value outside 1 to
 * 5 like 6, the full year-to-second precision.
 */
package com.zz.yt.zs.solid.waste.tool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeType {
    /**
     * These values match the switch cases below, one for each added field.
     */
    public static int YEAR=1;
    public static int YEAR_MONTH=2;
    public static int YEAR_MONTH_DAY=3;
    public static int YEAR_MONTH_DAY_TIME=4;
    public static int YEAR_MONTH_DAY_TIME_BRANCH=5;
    public static int YEAR_MONTH_DAY_TIME_BRANCH_SECOND=6;

    /**
     * The first timeType flags are true, in year, month, day, hour, minute, second order. For
     * example, 3 gives true, true, true, false, false, false; 6, 0 or negatives fall through to
     * all six true.
     */
    public static boolean[] getTimeBoolean(int timeType){
        switch (timeType){
            case 1:{
                return new boolean[]{true, false, false, false, false, false};
            }
            case 2:{
                return new boolean[]{true, true, false, false, false, false};
            }
            case 3:{
                return new boolean[]{true, true, true, false, false, false};
            }
            case 4:{
                return new boolean[]{true, true, true, true, false, false};
            }
            case 5:{
                return new boolean[]{true, true, true, true, true, false};
            }
        }
        return new boolean[]{true, true, true, true, true, true};
    }

    public static String getTimeString(int type, Date date){
        // This full pattern is kept for 6 and any other unmatched type.
        String format="yyyy-MM-dd HH:mm:ss";
        switch (type){
            case 1:format="yyyy";break;
            case 2:format="yyyy-MM";break;
            case 3:format="yyyy-MM-dd";break;
            case 4:format="yyyy-MM-dd HH";break;
            case 5:format="yyyy-MM-dd HH:mm";break;
        }
        // A new formatter per call is used because SimpleDateFormat is not thread-safe; it formats
        // in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
}
