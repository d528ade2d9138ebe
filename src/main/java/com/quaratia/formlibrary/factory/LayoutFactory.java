/*
 * Builds the view layout for one form field by reading the tag from the field's config and, for
 * some tags, the field's type string or its range or multiple flag, then creating the matching
 * default layout. Every created layout then goes through the same setup sequence: hint bean,
 * operation status, read-only flag, field parameters, then title and hint text. All members are
 * static and no state is kept between calls. An unknown tag still yields a layout (an empty view),
 * while a null tag yields null.
 */
package com.quaratia.formlibrary.factory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quaratia.formlibrary.BaseLayout;
import com.quaratia.formlibrary.bean.FieldBean;
import com.quaratia.formlibrary.bean.HintBean;
import com.quaratia.formlibrary.constant.OperationStatus;
import com.quaratia.formlibrary.defaultlayout.DefaultCalculateResultLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultCapitalizeNumbersLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultDateChoiceLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultDateRangeChoiceLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultEditTextLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultEmptyViewLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultFileAddLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultImageShowViewLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultInputNumberLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultMultilineEditTextLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultMultipleChoiceLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultMultipleViewLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultNumberEditTextLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultOptionChoiceLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultOptionSelectLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultPassWordEditTextLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultRowViewLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultSelectLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultTableColumnResultLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultTextViewLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultTimeChoiceLayout;
import com.quaratia.formlibrary.defaultlayout.DefaultTimeRangeChoiceLayout;

public class LayoutFactory {

    /**
     * Returns a configured layout for fieldBean, or null when the config tag is null, so callers
     * have to handle null. Each constructor receives context, parent and the tag itself as key.
     * For example, tag "el-select" with isMultiple() true gives a DefaultSelectLayout, and with it
     * false a DefaultOptionSelectLayout.
     */
    public static BaseLayout<FieldBean, HintBean> createLayout(@NonNull Context context, boolean controlOnlyRead, @NonNull OperationStatus status, @NonNull ViewGroup parent, @NonNull HintBean hintBean, @NonNull FieldBean fieldBean) {
        BaseLayout<FieldBean, HintBean> layout;

        String key = fieldBean.getConfig().getTag();
        // The null tag is caught before the switch, because switching on a null String throws a
        // NullPointerException.
        if (null == key) {
            return null;
        }
        switch (key) {
            case "el-upload":
                layout = new DefaultFileAddLayout(context, parent, key);
                break;
            case "el-date-picker":
                // Date pickers choose by the type string through isRange: type "monthrange" gives
                // the range layout, while "month" or null gives the single-date layout.
                if (isRange(fieldBean.getType())) {
                    layout = new DefaultDateRangeChoiceLayout(context, parent, key);
                } else {
                    layout = new DefaultDateChoiceLayout(context, parent, key);
                }
                break;
            case "el-time-picker":
                // Time pickers, unlike date pickers, use the field's boolean range flag rather
                // than its type string.
                if (fieldBean.isRange()) {
                    layout = new DefaultTimeRangeChoiceLayout(context, parent, key);
                } else {
                    layout = new DefaultTimeChoiceLayout(context, parent, key);
                }
                break;
            case "custom-table":
                layout = new DefaultMultipleViewLayout(context, parent, key);
                break;
            case "el-select":
                if (fieldBean.isMultiple()) {
                    layout = new DefaultSelectLayout(context, parent, key);
                } else {
                    layout = new DefaultOptionSelectLayout(context, parent, key);
                }
                break;
            case "el-radio-group":
                layout = new DefaultOptionChoiceLayout(context, parent, key);
                break;
            case "el-checkbox-group":
                layout = new DefaultMultipleChoiceLayout(context, parent, key);
                break;
            case "el-input-number":
                layout = new DefaultInputNumberLayout(context, parent, key);
                break;
            case "el-input":
                // The single-line edit text is the fallback: it is created first and replaced only
                // when the type matches one of the values below, so a null or unlisted type keeps
                // it.
                layout = new DefaultEditTextLayout(context, parent, key);
                String type = fieldBean.getType();
                if ("textarea".equals(type)) {
                    layout = new DefaultMultilineEditTextLayout(context, parent, key);
                } else if ("number".equals(type)) {
                    layout = new DefaultNumberEditTextLayout(context, parent, key);
                } else if ("computedCol".equals(type)) {
                    layout = new DefaultTableColumnResultLayout(context, parent, key);
                } else if ("password".equals(type)) {
                    layout = new DefaultPassWordEditTextLayout(context, parent, key);
                } else if ("capitalizeNumbers".equals(type)) {
                    layout = new DefaultCapitalizeNumbersLayout(context, parent, key);
                } else if ("computedFormUnit".equals(type)) {
                    layout = new DefaultCalculateResultLayout(context, parent, key);
                }
                break;
            case "el-image":
                layout = new DefaultImageShowViewLayout(context, parent, key);
                break;
            case "row":
                layout = new DefaultRowViewLayout(context, parent, key);
                break;
            case "span":
                layout = new DefaultTextViewLayout(context, parent, key);
                break;
            default:
                // Any other tag gets an empty view layout rather than null, so the setup calls
                // below still run on it.
                layout = new DefaultEmptyViewLayout(context, parent, key);
                break;
        }
        // Every branch assigns a newly constructed object, so layout is non-null here. The two
        // text setters take no arguments and run last, after the hint bean, status, read-only flag
        // and field bean have been handed over.
        layout.setHintBean(hintBean);
        layout.setOperationStatus(status);
        layout.setControlOnlyRead(controlOnlyRead);
        layout.setParams(fieldBean);
        layout.setTitleText();
        layout.setHintText();
        return layout;
    }

    /**
     * Same as the full version with controlOnlyRead fixed to true.
     */
    public static BaseLayout<FieldBean, HintBean> createLayout(@NonNull Context context, @NonNull OperationStatus status, @NonNull ViewGroup parent, @NonNull HintBean hintBean, @NonNull FieldBean bean) {
        return createLayout(context, true, status, parent, hintBean, bean);
    }

    /**
     * True only for these three exact, case-sensitive strings; null or any other type gives false.
     */
    private static boolean isRange(String type) {
        return "daterange".equals(type) ||
                "monthrange".equals(type) ||
                "datetimerange".equals(type);
    }
}
