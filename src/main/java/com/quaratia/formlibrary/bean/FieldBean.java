/*
 * Describes one form control read from a JSON form definition. fastjson JSONField names map keys
 * such as show-word-limit, __vModel__ and __config__ onto Java fields, and unannotated fields bind
 * under their own names. Layout settings sit in a nested ConfigBean, which can list child
 * FieldBeans, so a whole form becomes a tree. Many numeric settings (min, max, maxlength, step,
 * precision) are held as strings, while style, autosize and slot values stay untyped. The class
 * has no logic beyond getters and setters.
 */
package com.quaratia.formlibrary.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Java serialization succeeds only if the values held in the Object and HashMap fields are
 * themselves Serializable at runtime.
 */
public class FieldBean implements Serializable {
    /**
     * The defaults are the int extremes written as text, "-2147483648" and "2147483647", so an
     * unset bound still parses to a range that covers every int.
     */
    private String min = String.valueOf(Integer.MIN_VALUE); // min 最小值  el-input-number
    private String max = String.valueOf(Integer.MAX_VALUE); // max 最大值  el-input-number
    /**
     * The JSONField name binds the hyphenated JSON key to this field, and every annotated field
     * below works the same way.
     */
    @JSONField(name = "show-word-limit")
    private boolean showWordLimit;  // 是否显示输入字数统计，只在 type = "text" 或 type = "textarea" 时有效  el-input
    @JSONField(name = "maxlength")
    private String maxLength;    // input 输入框最大长度  el-input
    @JSONField(name = "prefix-icon")
    private String prefixIcon;  // 输入框头部图标  el-input，el-select，el-date-picker
    @JSONField(name = "suffix-icon")
    private String suffixIcon; // 输入框尾部图标  el-input，el-select，el-date-picker
    /**
     * Slot values stay untyped and must be cast where they are used.
     */
    @JSONField(name = "__slot__")
    private HashMap<String, Object> slot; // slot 插槽  el-input，el-select，button，html-text
    @JSONField(name = "__id")
    private String id;  // 控件 id
    @JSONField(name = "__vModel__")
    private String vModel; // vModel 控件value值  el-select
    /**
     * The nested ConfigBean may list child FieldBeans, and that is how controls nest inside each
     * other.
     */
    @JSONField(name = "__config__")
    private ConfigBean config;  // config 布局配置字段
    private boolean clearable; // 是否可清空  el-input，el-select
    private boolean readonly;// 是否只读  el-input
    private boolean disabled; // 是否禁用  el-input
    private String placeholder; // 占位提示语  el-input，el-select，el-date-picker
    private String type; // type 类型  el-input，el-date-picker
    private PropsDataBean props; //数据  el-select，el-tree
    /**
     * style and autosize are plain Object, so their shape is whatever the parser produced; check
     * the runtime type before casting.
     */
    private Object style;     //style 用于行内样式  el-switch  button
    private boolean multiple;  //是否是多选  el-select
    private String format;    //格式，格式规则  el-date-picker
    @JSONField(name = "value-format")
    private String valueFormat; // 绑定值的格式  el-date-picker
    @JSONField(name = "is-range")
    private boolean isRange;  // type=date 是否允许时间多选  el-date-picker
    @JSONField(name = "controls-position")
    private String controlsPosition; // 计数器控制按钮的位置  el-input-number
    /**
     * step, precision and stepStrictly are strings even when they hold numbers or flags, so parse
     * them where they are used.
     */
    private String step;     // 步长  el-input-number
    private String precision;    // 精度  el-input-number
    @JSONField(name = "step-strictly")
    private String stepStrictly;     //是否只能输入step的倍数  el-input-number
    private String justify; // 排列方式 evenly space-around space-between start end center  el-radio-group
    private String align; // 排列方式 top middle bottom  el-radio-group
    @JSONField(name = "auto-upload")
    private boolean autoUpload;     //是否自动上传  el-uploade
    private boolean border; // 是否带有边框  el-checkbox-group，el-radio-group
    private String src;   // 图片路径  el-image
    private String action;   // 上传文件路径  el-uploade
    private String accept;   //  文件类型过滤，多个使用逗号分隔，如：.png,.jpg,.gif  el-uploade
    private String related;  // 关联属性（组件自定义属性）  day_between
    private String relatedCol;  // 关联属性（组件自定义属性）  最大时间，最小时间 begain_time,end_time
    /**
     * computedType and computedColFiled are free strings, and nothing here limits them to known
     * values.
     */
    private String computedType;  // 计算类型  calculate_table
    private String computedColFiled;  // 计算关联的列   calculate_table
    private Object autosize; //autosize 自适应高度  el-input

    public String getLabelWidth() {
        return labelWidth;
    }

    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }

    /**
     * This field has no JSONField name, so it binds under its own name.
     */
    private String labelWidth;

    public Boolean getChangeTag() {
        return changeTag;
    }

    public void setChangeTag(Boolean changeTag) {
        this.changeTag = changeTag;
    }

    /**
     * Boxed Boolean, so it stays null when absent, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    private Boolean changeTag;

    public boolean isClearable() {
        return clearable;
    }

    public void setClearable(boolean clearable) {
        this.clearable = clearable;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVModel() {
        return vModel;
    }

    public void setVModel(String modelName) {
        this.vModel = modelName;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPrefixIcon() {
        return prefixIcon;
    }

    public void setPrefixIcon(String prefixIcon) {
        this.prefixIcon = prefixIcon;
    }

    public HashMap<String, Object> getSlot() {
        return slot;
    }

    public void setSlot(HashMap<String, Object> slot) {
        this.slot = slot;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PropsDataBean getProps() {
        return props;
    }

    public void setProps(PropsDataBean props) {
        this.props = props;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public Object getStyle() {
        return style;
    }

    public void setStyle(Object style) {
        this.style = style;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public String getRelated() {
        return related;
    }

    public void setRelated(String related) {
        this.related = related;
    }

    public String getRelatedCol() {
        return relatedCol;
    }

    public void setRelatedCol(String relatedCol) {
        this.relatedCol = relatedCol;
    }

    public String getComputedType() {
        return computedType;
    }

    public void setComputedType(String computedType) {
        this.computedType = computedType;
    }

    public boolean isRange() {
        return isRange;
    }

    public void setRange(boolean range) {
        isRange = range;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getValueFormat() {
        return valueFormat;
    }

    public void setValueFormat(String valueFormat) {
        this.valueFormat = valueFormat;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public boolean isShowWordLimit() {
        return showWordLimit;
    }

    public void setShowWordLimit(boolean showWordLimit) {
        this.showWordLimit = showWordLimit;
    }

    public boolean isBorder() {
        return border;
    }

    public void setBorder(boolean border) {
        this.border = border;
    }

    public String getJustify() {
        return justify;
    }

    public void setJustify(String justify) {
        this.justify = justify;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getSuffixIcon() {
        return suffixIcon;
    }

    public void setSuffixIcon(String suffixIcon) {
        this.suffixIcon = suffixIcon;
    }

    public String getAccept() {
        return accept;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getPrecision() {
        return precision;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public String getStepStrictly() {
        return stepStrictly;
    }

    public void setStepStrictly(String stepStrictly) {
        this.stepStrictly = stepStrictly;
    }

    public String getControlsPosition() {
        return controlsPosition;
    }

    public void setControlsPosition(String controlsPosition) {
        this.controlsPosition = controlsPosition;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getComputedColFiled() {
        return computedColFiled;
    }

    public void setComputedColFiled(String computedColFiled) {
        this.computedColFiled = computedColFiled;
    }

    public Object getAutosize() {
        return autosize;
    }

    public void setAutosize(Object autosize) {
        this.autosize = autosize;
    }
}
