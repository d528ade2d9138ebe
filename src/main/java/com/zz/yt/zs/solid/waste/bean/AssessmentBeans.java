/*
 * Holds one assessment category and the list of its sub-items; the class never sets the list, so
 * it is null until filled from outside.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.util.List;

/**
 * 考核大项，children 为其下的考核小项
 */
public class AssessmentBeans {

    private List<CheckSmallBean> children;

    public List<CheckSmallBean> getChildren() {
        return children;
    }
}
