/*
 * Holds one disposal plan line: the waste item, this year's planned amount and the disposal
 * company, plus paging values for list requests. Every accessor stores or returns its field
 * unchanged, and no field is derived from or checked against another. Unlike the serializable
 * beans beside it, this class does not implement Serializable, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.zz.yt.zs.solid.waste.bean;

public class DisposalBean {

    private int pageSize;
    private int currentPage;
    private String id;
    private Object wasteId;
    private Object totalLastYear;
    /**
     * planThisYear is a double and reads 0.0 until set, so an unset plan and a real zero look the
     * same; totalLastYear is Object and reads null until set.
     */
    private double planThisYear;
    private Object unit;
    /**
     * yearPlanId (Object) and wasteYearPlanId (String) are separate fields, and setting one does
     * not touch the other.
     */
    private Object yearPlanId;
    private String disposalWay;
    /**
     * Company name, code and id are three independent Strings; nothing keeps them describing the
     * same company.
     */
    private String disposalCompanyName;
    private String disposalCompanyCode;
    private String wasteYearPlanId;
    private String disposalCompanyId;
    /**
     * wasteName and wasteCode are typed Object, so callers must check the runtime type before
     * casting.
     */
    private Object wasteName;
    private Object wasteCode;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getWasteId() {
        return wasteId;
    }

    public void setWasteId(Object wasteId) {
        this.wasteId = wasteId;
    }

    public Object getTotalLastYear() {
        return totalLastYear;
    }

    public void setTotalLastYear(Object totalLastYear) {
        this.totalLastYear = totalLastYear;
    }

    public double getPlanThisYear() {
        return planThisYear;
    }

    public void setPlanThisYear(double planThisYear) {
        this.planThisYear = planThisYear;
    }

    public Object getUnit() {
        return unit;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public Object getYearPlanId() {
        return yearPlanId;
    }

    public void setYearPlanId(Object yearPlanId) {
        this.yearPlanId = yearPlanId;
    }

    public String getDisposalWay() {
        return disposalWay;
    }

    public void setDisposalWay(String disposalWay) {
        this.disposalWay = disposalWay;
    }

    public String getDisposalCompanyName() {
        return disposalCompanyName;
    }

    public void setDisposalCompanyName(String disposalCompanyName) {
        this.disposalCompanyName = disposalCompanyName;
    }

    public String getDisposalCompanyCode() {
        return disposalCompanyCode;
    }

    public void setDisposalCompanyCode(String disposalCompanyCode) {
        this.disposalCompanyCode = disposalCompanyCode;
    }

    public String getWasteYearPlanId() {
        return wasteYearPlanId;
    }

    public void setWasteYearPlanId(String wasteYearPlanId) {
        this.wasteYearPlanId = wasteYearPlanId;
    }

    public String getDisposalCompanyId() {
        return disposalCompanyId;
    }

    public void setDisposalCompanyId(String disposalCompanyId) {
        this.disposalCompanyId = disposalCompanyId;
    }

    public Object getWasteName() {
        return wasteName;
    }

    public void setWasteName(Object wasteName) {
        this.wasteName = wasteName;
    }

    public Object getWasteCode() {
        return wasteCode;
    }

    public void setWasteCode(Object wasteCode) {
        this.wasteCode = wasteCode;
    }
}
