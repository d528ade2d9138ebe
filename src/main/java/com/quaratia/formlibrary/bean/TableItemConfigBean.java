/*
 * Holds the list of child FieldBean controls of a table item.
 */
package com.quaratia.formlibrary.bean;

import java.io.Serializable;
import java.util.List;

public class TableItemConfigBean implements Serializable {
    private List<FieldBean> children;

    public List<FieldBean> getChildren() {
        return children;
    }

    public void setChildren(List<FieldBean> children) {
        this.children = children;
    }
}
