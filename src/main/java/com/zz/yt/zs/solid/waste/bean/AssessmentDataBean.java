/*
 * Pairs a company record with an untyped judge value, and both are plain fields set and read
 * through accessors.
 */
package com.zz.yt.zs.solid.waste.bean;

public class AssessmentDataBean {

    private CompanyDateBean company;
    /**
     * This is typed Object, so a reader must check the runtime type of the stored value before
     * casting it.
     */
    private Object judge;

    public CompanyDateBean getCompany() {
        return company;
    }

    public void setCompany(CompanyDateBean company) {
        this.company = company;
    }

    public Object getJudge() {
        return judge;
    }

    public void setJudge(Object judge) {
        this.judge = judge;
    }

}
