/*
 * One operations record: form name, check address, company, employee and creation time, all as
 * strings. The custom form contents are held as a single string, customFormData, so individual
 * entries must be parsed out by whoever reads it.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 运维记录
 */
public class TaskOpexBean implements Serializable {

    private String formName;
    private String checkAddress;
    private String companyName;
    private String empName;
    private String createTime;
    private String customFormData;

    public String getFormName() {
        return formName;
    }

    public String getCheckAddress() {
        return checkAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmpName() {
        return empName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomFormData() {
        return customFormData;
    }
}
