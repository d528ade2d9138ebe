package com.quaratia.formlibrary.bean;

import java.io.Serializable;

/**
 * Data settings of a select or tree field: whether several values can be chosen and which keys of
 * the data items hold the label, the value and the children.
 */
public class PropsBean implements Serializable {

    private boolean multiple;
    private String label;
    private String value;
    private String children;

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }
}
