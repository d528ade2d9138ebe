/*
 * Wraps one CompanyDateBean company record in a serializable holder, so serializing this holder
 * also writes the nested company object.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

public class AssessmentEnterpriseBean implements Serializable {
   private CompanyDateBean company;

    public CompanyDateBean getCompany() {
        return company;
    }

    public void setCompany(CompanyDateBean company) {
        this.company = company;
    }
}
