/*
 * A Serializable holder for one list row, filled by one of several constructors and read by
 * adapters. Most constructors chain from the title, content and type one, then add edit and
 * required, then a length, an input type or an option. Fields a constructor does not set keep Java
 * defaults: null, 0 or false. For inputType and length that means not set and no limit. type,
 * inputType and length have getters only, so they are fixed once the row is built.
 */
package com.pelnobex.android.jar.createdata;

import java.io.Serializable;

/**
 * One row of an info or form list: a title, its content, and how the row is shown and edited.
 */
public class InfoItemBean implements Serializable {
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 行的样式，由各适配器解释
     */
    private int type;
    /**
     * 是否可编辑
     */
    private boolean edit;
    /**
     * 是否必填
     */
    private boolean required;
    /**
     * 附带的数据（选项列表、实体、图片地址等）
     */
    private Object option;
    /**
     * 输入类型，0 为不设置
     */
    private int inputType;
    /**
     * 最大输入长度，0 为不限制
     */
    private int length;
    /**
     * 行的附加状态，如勾选
     */
    private Object object;

    /**
     * type, inputType and length have no setters, so a row built here keeps them at 0.
     */
    public InfoItemBean() {
    }

    public InfoItemBean(String title, String content, int type) {
        this.title = title;
        this.content = content;
        this.type = type;
    }

    public InfoItemBean(String title, String content, int type, boolean edit, boolean required) {
        this(title, content, type);
        this.edit = edit;
        this.required = required;
    }

    /**
     * The argument order differs from the others, with edit before type and no content, so
     * getContent returns null until setContent is called.
     */
    public InfoItemBean(String title, boolean edit, int type, Object option, boolean required) {
        this.title = title;
        this.edit = edit;
        this.type = type;
        this.option = option;
        this.required = required;
    }

    public InfoItemBean(String title, String content, int type, boolean edit, boolean required, int length) {
        this(title, content, type, edit, required);
        this.length = length;
    }

    /**
     * This overload and the length one differ only in where the int sits. An int in fourth place
     * becomes inputType, and an int in last place becomes length.
     */
    public InfoItemBean(String title, String content, int type, int inputType, boolean edit, boolean required) {
        this(title, content, type, edit, required);
        this.inputType = inputType;
    }

    /**
     * length is not set here and stays 0, meaning no limit.
     */
    public InfoItemBean(String title, String content, int type, boolean edit, boolean required, Object option, int inputType) {
        this(title, content, type, edit, required);
        this.option = option;
        this.inputType = inputType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public Object getOption() {
        return option;
    }

    public void setOption(Object option) {
        this.option = option;
    }

    public int getInputType() {
        return inputType;
    }

    public int getLength() {
        return length;
    }

    /**
     * object is kept apart from option: setObject leaves option untouched.
     */
    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
