/*
 * Turns a TextView into a date and time field: each click opens a picker and writes the chosen
 * moment, formatted with the current pattern, into the view's text and tag. Call setDate or
 * setTime before a click to narrow the wheels and the format; by default all six fields show,
 * formatted like "2024-01-31 09:05:00".
 */
package com.zz.yt.zs.solid.waste.popup.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.TimeUtils;

public class DateTimeUtils implements View.OnClickListener {

    private final Context mContext;
    private final TextView mEditLayoutBar;
    private String pattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Wheel flags in order year, month, day, hour, minute, second; setTime keeps only hour and
     * minute, giving text like "09:05".
     */
    private boolean[] type = {true, true, true, true, true, true};

    private DateTimeUtils(Context context, TextView edit) {
        mContext = context;
        mEditLayoutBar = edit;
        edit.setOnClickListener(this);
    }

    public static DateTimeUtils create(Context context, TextView edit) {
        return new DateTimeUtils(context, edit);
    }

    public void setDate() {
        type = new boolean[]{true, true, true, false, false, false};
        pattern = "yyyy-MM-dd";
    }

    public void setTime() {
        type = new boolean[]{false, false, false, true, true, false};
        pattern = "HH:mm";
    }

    @Override
    public void onClick(View view) {
        new TimePickerBuilder(mContext, (date, v) -> {
            String time = TimeUtils.date2String(date, pattern);
            mEditLayoutBar.setTag(time);
            mEditLayoutBar.setText(time);
        }).setType(type).build().show();
    }
}
