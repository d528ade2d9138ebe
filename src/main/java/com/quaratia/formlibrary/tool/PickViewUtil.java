/*
 * Opens date and time wheel pickers from the pickerview library over a view and writes the picked
 * value back into it when it is a TextView. Each public method first closes the soft keyboard,
 * then builds a TimePickerBuilder whose selection callback formats the Date with createDateString,
 * and then shows it. The callback sets the view's text to a display string and its tag to a
 * TagBean holding a value string, so callers can read either the shown text or the tag. The
 * methods differ in which wheels are shown, whether the wheels wrap, and which patterns format the
 * text and the tag.
 */
package com.quaratia.formlibrary.tool;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.quaratia.formlibrary.bean.TagBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PickViewUtil {

    /**
     * Length a wheel array must have for showDatePick: one flag per wheel, in the same year,
     * month, day, hour, minute, second order as the labels.
     */
    public static final int TYPE_SIZE = 6;

    /**
     * Picks a date starting at the current time; both text and tag get yyyy-MM-dd, so any time
     * part is dropped.
     */
    public static void showTimePickYearMonthDay(Context context, final View view, String title) {
        KeyboardUtil.closeKeyboard(context, view);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View convertView) {
                // The captured view, not the callback's convertView, receives the result here; a
                // view that is not a TextView is left untouched.
                if (view instanceof TextView) {
                    ((TextView) view).setText(createDateString(date, "yyyy-MM-dd"));
                    TagBean selectData = new TagBean(createDateString(date, "yyyy-MM-dd"));
                    view.setTag(selectData);
                }
            }
        });
        pvTime.setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(13)
                .setTitleSize(16)
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setOutSideCancelable(true)
                .build()
                .show(view);
    }

    /**
     * Shows all six wheels, looping, and writes yyyy-MM-dd HH:mm:ss into both text and tag; no
     * start date is set here.
     */
    public static void showDefaultTimePick(Context context, final View view, String title) {
        KeyboardUtil.closeKeyboard(context, view);
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View convertView) {
                // Here the result goes to the convertView the callback receives rather than to the
                // captured view.
                if (convertView instanceof TextView) {
                    ((TextView) convertView).setText(createDateString(date, "yyyy-MM-dd HH:mm:ss"));
                    TagBean selectData = new TagBean(createDateString(date, "yyyy-MM-dd HH:mm:ss"));
                    convertView.setTag(selectData);
                }
            }
        });
        pvTime.setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(13)
                .setTitleSize(16)
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setOutSideCancelable(true)
                .build()
                .show(view);
    }

    /**
     * Time-only picker with non-looping hour, minute and second wheels; format is used for text
     * and tag when CheckDateUtil.compile accepts it, otherwise HH:mm:ss.
     */
    public static void showOnlyTimePick(Context context, final View view, String title, final String format) {
        KeyboardUtil.closeKeyboard(context, view);

        // Final copy so the anonymous listener can capture it; with a rejected pattern, a pick of
        // 9:05:30 shows as 09:05:30.
        final String currentFormat = CheckDateUtil.compile(format) ? format : "HH:mm:ss";
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View convertView) {
                if (convertView instanceof TextView) {
                    ((TextView) convertView).setText(createDateString(date, currentFormat));
                    TagBean selectData = new TagBean(createDateString(date, currentFormat));
                    convertView.setTag(selectData);
                }
            }
        });
        pvTime.setType(new boolean[]{false, false, false, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(13)
                .setTitleSize(16)
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .build()
                .show(view);
    }

    /**
     * The caller chooses the wheels and the formats: defaultFormat, or format when defaultFormat
     * is rejected, drives the shown text, while valueFormat alone drives the tag and is not
     * checked.
     */
    public static void showDatePick(Context context, final View view, String title, boolean[] type, final String defaultFormat, final String valueFormat, String format) {
        KeyboardUtil.closeKeyboard(context, view);
        // Returns without showing anything when type is null or does not hold exactly six flags,
        // after the keyboard has already been closed.
        if (type == null || type.length != TYPE_SIZE) {
            return;
        }
        // For example, defaultFormat yyyy/MM/dd with valueFormat yyyy-MM-dd shows a day with
        // slashes but stores it with dashes in the TagBean.
        final String currentFormat = CheckDateUtil.compile(defaultFormat) ? defaultFormat : format;
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View convertView) {
                if (convertView instanceof TextView) {
                    ((TextView) convertView).setText(createDateString(date, currentFormat));
                    TagBean selectData = new TagBean(createDateString(date, valueFormat));
                    convertView.setTag(selectData);
                }
            }
        });
        pvTime.setType(type)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(13)
                .setTitleSize(16)
                .setTitleText(title)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setOutSideCancelable(true)
                .build()
                .show(view);
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale; the constructor throws
     * IllegalArgumentException for an invalid pattern and NullPointerException for null, so
     * valueFormat in showDatePick must be a valid pattern.
     */
    private static String createDateString(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }
}
