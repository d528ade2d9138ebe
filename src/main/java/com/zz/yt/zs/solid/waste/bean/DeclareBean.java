/*
 * Holds one declaration record as a mutable set of properties. Each getter and setter stores or
 * returns its field unchanged, with no validation, defaults or cross-field rules. Paging values
 * sit beside the record's own fields, so one instance can carry both a page request and record
 * data. Fields typed Object accept any value, and readers must check the runtime type before
 * casting. The class is Serializable without a declared serialVersionUID, so Java derives one from
 * the class shape, and adding, removing or retyping a field makes bytes written earlier
 * unreadable.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

public class DeclareBean implements Serializable{

    /**
     * Kept separately from applyType; setting either one leaves the other unchanged, so a caller
     * that changes the type must update both.
     */
    private String applyTypeCh;
    /**
     * pageSize and currentPage are ints, so they read 0 until set; no lower bound is checked, and
     * a 0 or negative value is stored and returned as given.
     */
    private int pageSize;
    private int currentPage;
    private String id;
    /**
     * Year and month are plain ints with no range check: setApplyMonth(13) stores 13, and an unset
     * bean reports year 0 and month 0.
     */
    private int applyYear;
    private String scale;
    private String emergency;
    /**
     * The is-prefixed values are Strings, not booleans, so they start as null and accept any text.
     * Their accessors are named getIsX and setIsX rather than isX.
     */
    private String isTransport;
    private String isRequest;
    private String isCarryRule;
    private String isZero;
    private String isStop;
    /**
     * Stored independently of isStop; nothing here clears it or requires it when isStop changes.
     */
    private String stopReason;
    private String remark;
    private String createUser;
    /**
     * Time is kept as text and never parsed here, so its format is whatever the setter received.
     */
    private String createTime;
    private String auditStatus;
    private String auditNo;
    private String companyId;
    private int applyMonth;
    private String applyType;
    private String flowId;
    /**
     * flowRemark, personId and loginUserId are typed Object and hold whatever value was set, so
     * code reading them must check the runtime type before casting.
     */
    private Object flowRemark;
    private Object personId;
    private Object loginUserId;
    private String operateName;
    private String companyName;
    /**
     * The JSON-named fields are typed Object, so they may hold parsed structures or raw text; the
     * bean keeps whatever reference it is given.
     */
    private Object infoJOSN;
    private Object detailJSON;
    private Object rawAndAuxiliaryMaterialsJSON;
    private Object productsJSON;
    /**
     * Like the other Object fields, area stays null until set.
     */
    private Object area;

    public String getApplyTypeCh() {
        return applyTypeCh;
    }

    public void setApplyTypeCh(String applyTypeCh) {
        this.applyTypeCh = applyTypeCh;
    }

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

    public int getApplyYear() {
        return applyYear;
    }

    public void setApplyYear(int applyYear) {
        this.applyYear = applyYear;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getEmergency() {
        return emergency;
    }

    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    public String getIsTransport() {
        return isTransport;
    }

    public void setIsTransport(String isTransport) {
        this.isTransport = isTransport;
    }

    public String getIsRequest() {
        return isRequest;
    }

    public void setIsRequest(String isRequest) {
        this.isRequest = isRequest;
    }

    public String getIsCarryRule() {
        return isCarryRule;
    }

    public void setIsCarryRule(String isCarryRule) {
        this.isCarryRule = isCarryRule;
    }

    public String getIsZero() {
        return isZero;
    }

    public void setIsZero(String isZero) {
        this.isZero = isZero;
    }

    public String getIsStop() {
        return isStop;
    }

    public void setIsStop(String isStop) {
        this.isStop = isStop;
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditNo() {
        return auditNo;
    }

    public void setAuditNo(String auditNo) {
        this.auditNo = auditNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getApplyMonth() {
        return applyMonth;
    }

    public void setApplyMonth(int applyMonth) {
        this.applyMonth = applyMonth;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public Object getFlowRemark() {
        return flowRemark;
    }

    public void setFlowRemark(Object flowRemark) {
        this.flowRemark = flowRemark;
    }

    public Object getPersonId() {
        return personId;
    }

    public void setPersonId(Object personId) {
        this.personId = personId;
    }

    public Object getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(Object loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Object getInfoJOSN() {
        return infoJOSN;
    }

    public void setInfoJOSN(Object infoJOSN) {
        this.infoJOSN = infoJOSN;
    }

    public Object getDetailJSON() {
        // Returns the stored reference itself, so mutating a returned object changes what this
        // bean holds.
        return detailJSON;
    }

    public void setDetailJSON(Object detailJSON) {
        this.detailJSON = detailJSON;
    }

    public Object getRawAndAuxiliaryMaterialsJSON() {
        return rawAndAuxiliaryMaterialsJSON;
    }

    public void setRawAndAuxiliaryMaterialsJSON(Object rawAndAuxiliaryMaterialsJSON) {
        this.rawAndAuxiliaryMaterialsJSON = rawAndAuxiliaryMaterialsJSON;
    }

    public Object getProductsJSON() {
        return productsJSON;
    }

    public void setProductsJSON(Object productsJSON) {
        this.productsJSON = productsJSON;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }
}
