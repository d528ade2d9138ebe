/*
 * Wraps a single PropsBean in its own props field, adding one level of nesting.
 */
package com.quaratia.formlibrary.bean;

import java.io.Serializable;

public class PropsDataBean implements Serializable {
    private PropsBean props;


    public PropsBean getProps() {
        return props;
    }

    public void setProps(PropsBean props) {
        this.props = props;
    }
}
