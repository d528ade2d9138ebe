/*
 * Wraps one list of AssessmentBeans under detail, and the setter stores the caller's list
 * reference without copying it.
 */
package com.zz.yt.zs.solid.waste.bean;

public class AssessmentBean {

    private java.util.List<AssessmentBeans> detail;

    public java.util.List<AssessmentBeans> getDetail() {
        return detail;
    }

    public void setDetail(java.util.List<AssessmentBeans> detail) {
        this.detail = detail;
    }

}
