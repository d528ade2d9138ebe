/*
 * One general solid waste declaration with its audit number, apply type, year and month, audit
 * status, company, creator and flow remark. It also carries six period totals, from the last
 * period's storage through output, own handling, outside handling and pouring to this period's
 * storage. All values have getters only and are filled by reflection-based code. Serializable lets
 * one declaration be passed whole.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 一般固废申报
 */
public class SolidWasteDeclarationBean implements Serializable {

    private String id;
    private String auditNo;
    private String applyTypeCh;
    /**
     * applyYear and applyMonth are ints that read 0 when missing. 0 is not a real month, so
     * applyMonth 0 means the value never arrived.
     */
    private int applyYear;
    private int applyMonth;
    private String auditStatus;
    private String companyName;
    private String createTime;
    private String createUser;
    private String createUserPhone;
    private String flowRemark;
    /**
     * The six period totals are boxed Double and may be null. Check each before unboxing, since
     * summing or comparing them as double throws NullPointerException on null.
     */
    private Double totalLastPeriod;
    private Double totalProducePeriod;
    private Double totalSelfDeal;
    private Double totalOtherDeal;
    private Double totalPour;
    private Double totalThisPeriod;

    public String getId() {
        return id;
    }

    public String getAuditNo() {
        return auditNo;
    }

    public String getApplyTypeCh() {
        return applyTypeCh;
    }

    public int getApplyYear() {
        return applyYear;
    }

    public int getApplyMonth() {
        return applyMonth;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public String getFlowRemark() {
        return flowRemark;
    }

    public Double getTotalLastPeriod() {
        return totalLastPeriod;
    }

    public Double getTotalProducePeriod() {
        return totalProducePeriod;
    }

    public Double getTotalSelfDeal() {
        return totalSelfDeal;
    }

    public Double getTotalOtherDeal() {
        return totalOtherDeal;
    }

    public Double getTotalPour() {
        return totalPour;
    }

    public Double getTotalThisPeriod() {
        return totalThisPeriod;
    }
}
