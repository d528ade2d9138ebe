/*
 * String constants for the sub-type of a form component. The date layouts switch on them:
 * DefaultDateChoiceLayout handles YEAR, MONTH, WEEK, DATE and DATE_TIME, and
 * DefaultDateRangeChoiceLayout handles MONTH_RANGE, DATE_RANGE and DATE_TIME_RANGE.
 */
package com.quaratia.formlibrary.constant;

public class FormType {
    /**
     * 文本域
     */
    public static final String TEXTAREA = "textarea";
    /**
     * 输入框 密码
     */
    public static final String PASSWORD = "password";
    /**
     * 输入框 数字key
     */
    public static final String NUMBER = "number";
    /**
     * 显示数字的大写格式
     */
    public static final String CAPITALIZE_NUMBERS = "capitalizeNumbers";
    /**
     * 年
     */
    public static final String YEAR = "year";
    /**
     * 月
     */
    public static final String MONTH = "month";
    /**
     * 周
     */
    public static final String WEEK = "week";
    /**
     * 日期
     */
    public static final String DATE = "date";
    /**
     * 时间日期
     */
    public static final String DATE_TIME = "datetime";
    /**
     * 范围选择月
     */
    public static final String MONTH_RANGE = "monthrange";
    /**
     * 范围选择日期
     */
    public static final String DATE_RANGE = "daterange";
    /**
     * 范围选择时间日期
     */
    public static final String DATE_TIME_RANGE = "datetimerange";
    /**
     * 公式计算条件
     */
    public static final String COMPUTED_COLUMN = "computedCol";
    /**
     * 公式计算结果
     */
    public static final String COMPUTED_FORM_UNIT = "computedFormUnit";

    /**
     * The private constructor keeps this constants class from being instantiated.
     */
    private FormType() {
    }
}
