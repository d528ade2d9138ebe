package com.quaratia.formlibrary.bean;

import java.io.Serializable;

/**
 * One choice of a select, radio or checkbox field: label is shown, value is stored. Filled by
 * Gson from the field's slot, so it needs no setters.
 */
public class OptionBean implements Serializable {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
