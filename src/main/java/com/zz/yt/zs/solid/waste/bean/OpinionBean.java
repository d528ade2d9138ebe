/*
 * Holds one record as a plain mutable bean with a getter and setter per field, with no logic and
 * no links between fields. Several fields are typed Object rather than String, so they keep
 * whatever value the caller or a mapper puts in.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * Unlike OperationWarehousingBean, this class does not implement Serializable, so writing it with
 * Java object serialization throws NotSerializableException.
 */
public class OpinionBean {
    /**
     * Fields typed Object accept any value, and their getters return Object, so a caller must
     * check the type before casting; a wrong cast throws ClassCastException at the call site.
     */
    private Object id;
    private Object flowType;
    private String auditNo;
    /**
     * isAgree and isPresent are Strings, not booleans, so their values are compared as text and an
     * unset one reads null.
     */
    private String isAgree;
    private String operateName;
    private String operateTime;
    private Object portNo;
    private Object name;
    private String isPresent;
    private String createTime;
    private Object personId;
    private String view;
    private Object status;
    private Object remark;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getFlowType() {
        return flowType;
    }

    public void setFlowType(Object flowType) {
        this.flowType = flowType;
    }

    public String getAuditNo() {
        return auditNo;
    }

    public void setAuditNo(String auditNo) {
        this.auditNo = auditNo;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public Object getPortNo() {
        return portNo;
    }

    public void setPortNo(Object portNo) {
        this.portNo = portNo;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(String isPresent) {
        this.isPresent = isPresent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getPersonId() {
        return personId;
    }

    public void setPersonId(Object personId) {
        this.personId = personId;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }
}
