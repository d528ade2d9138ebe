/*
 * Date-range field: it keeps the range handling of DefaultTimeRangeChoiceLayout but opens a date
 * picker, whose shown fields depend on the range type.
 */
package com.quaratia.formlibrary.defaultlayout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratia.formlibrary.constant.FormType;
import com.quaratia.formlibrary.tool.PickViewUtil;

/**
 * 筛选时间范围
 */
public class DefaultDateRangeChoiceLayout extends DefaultTimeRangeChoiceLayout {


    public DefaultDateRangeChoiceLayout(Context context, ViewGroup rootLayout, String flag) {
        super(context, rootLayout, flag);
    }

    @Override
    protected void showTime(TextView tvContent) {
        // The format from t is passed unchanged here, unlike the week handling in
        // DefaultDateChoiceLayout.
        PickViewUtil.showDatePick(tvContent.getContext(), tvContent, getTitle(), getShowType(t.getType()), t.getFormat(), t.getValueFormat(),"yyyy-MM-dd HH:mm:ss");
    }

    /**
     * DATE_TIME_RANGE turns on all six flags, MONTH_RANGE the first two and DATE_RANGE the first
     * three; any other type falls back to all six.
     */
    private boolean[] getShowType(String type) {
        switch (type) {
            case FormType.DATE_TIME_RANGE:
                return new boolean[]{true, true, true, true, true, true};
            case FormType.MONTH_RANGE:
                return new boolean[]{true, true, false, false, false, false};
            case FormType.DATE_RANGE:
                return new boolean[]{true, true, true, false, false, false};
            default:
                return new boolean[]{true, true, true, true, true, true};
        }
    }


}
