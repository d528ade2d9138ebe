/*
 * Stores the layout and behaviour settings of one form control, reached from FieldBean through its
 * config. Its children and row lists hold further FieldBean entries, so controls can nest inside
 * other controls. formula holds a list of CalculateItemBean entries. It only stores values and
 * applies no checks: reference fields start null and boolean fields start false until set.
 */
package com.quaratia.formlibrary.bean;

import java.io.Serializable;
import java.util.List;

public class ConfigBean implements Serializable {

    private String label;       // 控件显示 label
    private String tag;
    private String layout;
    private String tagIcon;
    private String optionType;
    private String componentName;
    private String formId;
    private String dataType;
    /**
     * fileSize and sizeUnit are separate plain strings, so any size limit has to be parsed and
     * combined where it is used.
     */
    private String sizeUnit;
    private String fileSize;
    /**
     * Typed as Object, so check the runtime type before casting. Java serialization of this bean
     * also needs the held value to be Serializable.
     */
    private Object defaultValue;
    private String renderKey;
    private String span;
    /**
     * These primitive flags read false when never set. changeTag here is primitive, unlike the
     * boxed changeTag in FieldBean.
     */
    private boolean fixed;
    private boolean currentDate;
    private boolean showLabel;
    private boolean changeTag;
    private boolean required;
    private String document;
    private String buttontext;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public boolean isChangeTag() {
        return changeTag;
    }

    public void setChangeTag(boolean changeTag) {
        this.changeTag = changeTag;
    }

    /**
     * Null when never set, so check it before iterating.
     */
    private List<BaseRegularBean> regList; //正则

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<BaseRegularBean> getRegList() {
        return regList;
    }

    public void setRegList(List<BaseRegularBean> regList) {
        this.regList = regList;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getRenderKey() {
        return renderKey;
    }

    public void setRenderKey(String renderKey) {
        this.renderKey = renderKey;
    }

    public String getSpan() {
        return span;
    }

    public void setSpan(String span) {
        this.span = span;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public List<FieldBean> getChildren() {
        return children;
    }

    public void setChildren(List<FieldBean> children) {
        this.children = children;
    }

    public List<FieldBean> getRow() {
        return row;
    }

    public void setRow(List<FieldBean> row) {
        this.row = row;
    }

    /**
     * Because these lists hold FieldBean, whose config is again a ConfigBean, a form description
     * can nest to any depth.
     */
    private List<FieldBean> children;
    private List<FieldBean> row;

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public void setSizeUnit(String sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    /**
     * Holds the same element type that TableRelateData pairs with a result layout.
     */
    private List<CalculateItemBean> formula;

    public List<CalculateItemBean> getFormula() {
        return formula;
    }

    public void setFormula(List<CalculateItemBean> formula) {
        this.formula = formula;
    }

    public boolean isCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(boolean currentDate) {
        this.currentDate = currentDate;
    }

    public String getButtontext() {
        return buttontext;
    }

    public void setButtontext(String buttontext) {
        this.buttontext = buttontext;
    }
}
