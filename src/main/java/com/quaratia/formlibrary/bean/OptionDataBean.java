package com.quaratia.formlibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The options list held in a field's "__slot__" object.
 */
public class OptionDataBean implements Serializable {

    private List<OptionBean> options;

    public List<OptionBean> getOptions() {
        return options;
    }
}
