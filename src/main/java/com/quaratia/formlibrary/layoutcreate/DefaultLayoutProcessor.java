/*
 * Maps a form field to its view layout through an instance method, using the same tag-to-layout
 * table as the static factory, with a default case that a subclass can replace. createLayout reads
 * the config tag and picks a default layout class, using the type string for date pickers and text
 * inputs, the range flag for time pickers and the multiple flag for selects. Tags outside the
 * built-in list go through the protected appendLayout hook, so an override adds layouts while
 * every built-in tag keeps its mapping. Whatever layout results then receives a fixed setup
 * sequence, and the short overload forwards with the read-only flag set to true.
 */
package com.quaratia.formlibrary.layoutcreate;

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

/**
 * Holds no fields, so one instance can serve any number of calls; appendLayout is its extension
 * point for extra tags.
 */
public class DefaultLayoutProcessor implements ILayoutProcessor {

    /**
     * Returns null when the config tag is null; otherwise returns the chosen layout after the
     * setup calls. For example, tag "el-input" with type "password" yields a
     * DefaultPassWordEditTextLayout, while tag "el-input" with type "email" keeps the plain
     * DefaultEditTextLayout.
     */
    @Override
    public BaseLayout<FieldBean, HintBean> createLayout(@NonNull Context context, boolean controlOnlyRead, @NonNull OperationStatus status, @NonNull ViewGroup parent, @NonNull HintBean hintBean, @NonNull FieldBean fieldBean) {
        BaseLayout<FieldBean, HintBean> layout;

        String key = fieldBean.getConfig().getTag();
        // Checked before the switch, because switching on a null String throws a
        // NullPointerException.
        if (null == key) {
            return null;
        }
        switch (key) {
            case "el-upload":
                layout = new DefaultFileAddLayout(context, parent, key);
                break;
            case "el-date-picker":
                // Range is decided by the type string: "daterange", "monthrange" and
                // "datetimerange" give the range layout, anything else the single-date layout.
                if (isRange(fieldBean.getType())) {
                    layout = new DefaultDateRangeChoiceLayout(context, parent, key);
                } else {
                    layout = new DefaultDateChoiceLayout(context, parent, key);
                }
                break;
            case "el-time-picker":
                // Time pickers use the boolean range flag instead of the type string.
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
                // Plain edit text is the fallback, created first and replaced only when the type
                // matches one of the listed values; a null or unknown type keeps it.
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
                // Unknown tags are handed to appendLayout with every argument, including the tag.
                // An override has to return a non-null layout, because the setup calls below
                // dereference it at once.
                layout = appendLayout(context, controlOnlyRead, status, parent, hintBean, fieldBean, key);
                break;
        }
        // Built-in and hook-supplied layouts alike get this sequence; the argument-free title and
        // hint setters run only after the hint bean, status, read-only flag and field bean are
        // set.
        layout.setHintBean(hintBean);
        layout.setOperationStatus(status);
        layout.setControlOnlyRead(controlOnlyRead);
        layout.setParams(fieldBean);
        layout.setTitleText();
        layout.setHintText();
        return layout;
    }

    /**
     * Default hook for unknown tags, returning an empty view keyed by the tag. The remaining
     * arguments go unused here but let an override build its own layout; createLayout still
     * applies the setup calls afterwards, so an override need not repeat them.
     */
    protected BaseLayout<FieldBean, HintBean> appendLayout(@NonNull Context context, boolean controlOnlyRead, @NonNull OperationStatus status, @NonNull ViewGroup parent, @NonNull HintBean hintBean, @NonNull FieldBean fieldBean, @NonNull String key) {
        return new DefaultEmptyViewLayout(context, parent, key);
    }

    /**
     * Forwards to the full method with controlOnlyRead set to true.
     */
    @Override
    public BaseLayout<FieldBean, HintBean> createLayout(@NonNull Context context, @NonNull OperationStatus status, @NonNull ViewGroup parent, @NonNull HintBean hintBean, @NonNull FieldBean bean) {
        return createLayout(context, true, status, parent, hintBean, bean);
    }

    /**
     * Case-sensitive match against three type strings; null gives false.
     */
    private static boolean isRange(String type) {
        return "daterange".equals(type) ||
                "monthrange".equals(type) ||
                "datetimerange".equals(type);
    }
}
