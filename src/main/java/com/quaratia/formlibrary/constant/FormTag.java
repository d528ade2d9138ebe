/*
 * String names for each kind of form component, such as "el-input" for an input box or "row" for a
 * layout block, kept as constants so that callers compare against one spelling.
 */
package com.quaratia.formlibrary.constant;

/**
 * Constant holder only: each tag is a public static final String, so code matches a field's tag
 * with equals against these values.
 */
public class FormTag {
    /**
     * 描述文本
     */
    public static final String SPAN = "span";
    /**
     * 输入框
     */
    public static final String INPUT = "el-input";
    /**
     * 数字输入框
     */
    public static final String INPUT_NUMBER = "el-input-number";
    /**
     * 下拉框
     */
    public static final String SELECT = "el-select";
    /**
     * 级联选择器
     */
    public static final String CASCADER = "el-cascader";
    /**
     * 单选按钮组
     */
    public static final String RADIO_GROUP = "el-radio-group";
    /**
     * 多选框
     */
    public static final String CHECKBOX_GROUP = "el-checkbox-group";
    /**
     * 开关
     */
    public static final String SWITCH_BUTTON = "el-switch";
    /**
     * 评分
     */
    public static final String RATE = "el-rate";
    /**
     * 滑块
     */
    public static final String SLIDER = "el-slider";
    /**
     * 时间选择器
     */
    public static final String TIME_PICKER = "el-time-picker";
    /**
     * 日期选择器
     */
    public static final String DATE_PICKER = "el-date-picker";
    /**
     * 颜色选择器
     */
    public static final String COLOR_PICKER = "el-color-picker";
    /**
     * 布局组件
     */
    public static final String ROW = "row";
    /**
     * 图片上传
     */
    public static final String UPLOAD = "el-upload";
    /**
     * 图片
     */
    public static final String EL_IMAGE = "el-image";

    /**
     * 表单表格组件，每行信息以表格数据形式显示
     */
    public static final String CUSTOM_TABLE="custom-table";

    /**
     * The private constructor keeps this constants class from being instantiated.
     */
    private FormTag() {
    }
}
