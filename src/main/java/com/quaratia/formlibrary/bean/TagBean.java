package com.quaratia.formlibrary.bean;

/**
 * Tag put on a picker's text view: the value to store, which may differ from the text shown.
 */
public class TagBean {

    private String value;
    /**
     * Where the value came from: 0 for a field's default value, 1 for a picker selection.
     */
    private int type;

    public TagBean(String value) {
        this(value, 1);
    }

    public TagBean(String value, int type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }
}
