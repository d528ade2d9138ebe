/*
 * A mutable, serializable holder of values with no logic. It has private fields and a public
 * getter and setter for each one: item descriptors, quantities with separate unit strings, people
 * and time strings, status strings, paging values and two counts. Each setter stores its argument
 * exactly as given, and each getter returns that same value. No method reads or changes any other
 * field, so calls can come in any order. Nothing is validated, derived or kept consistent between
 * related fields.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * Default Java serialization writes every field, because none is transient. Any object placed in
 * an Object-typed field must itself be serializable, or writing this bean throws
 * NotSerializableException.
 */
public class JointListMedicalBean implements Serializable {

    /**
     * id, type and code accept any object, so readers must check the runtime type before casting.
     * They stay null until set.
     */
    private Object id;
    private String name;
    private Object type;
    private Object code;
    private String numberUnit;
    private String companyId;
    /**
     * A primitive double defaults to 0.0. A bean whose outNumber was never set therefore reads
     * 0.0, the same as a real zero.
     */
    private double outNumber;
    private String outTime;
    private String outPerson;
    private String shape;
    private String packageType;
    private String remark;
    private String batchNo;
    /**
     * The weights are plain numbers, and their unit lives only in weightUnit. For example,
     * outWeight 12.5 means nothing until weightUnit is read. Changing one never updates the other.
     */
    private double outWeight;
    private String weightUnit;
    private Object detailBatchNo;
    private double actualWeight;
    /**
     * Holds whatever reference the caller passes. No element type is enforced.
     */
    private Object batchNoArray;
    private Object billId;
    /**
     * startTime and endTime are untyped. Nothing checks that one comes before the other, or that
     * both are set.
     */
    private Object startTime;
    private Object endTime;
    private String companyName;
    private String area;
    /**
     * Paging values default to 0, and setters accept 0 or negative numbers unchecked. A fresh bean
     * reports pageSize 0 and currentPage 0.
     */
    private int pageSize;
    private int currentPage;
    /**
     * status and statusCh are separate strings, so setting one leaves the other unchanged.
     */
    private String status;
    private String statusCh;
    private Object queryStatus;
    private String hospitalPerson;
    private String collectPerson;
    private String collectPhone;
    private String collectTime;
    private String receiveTime;
    private Object collectPersonSign;
    private String receivePerson;
    /**
     * volume is an int while the weights are doubles. A fractional value must be cast before
     * setVolume, and (int) 2.7 stores 2.
     */
    private int volume;
    private String volumeUnit;
    private double weight;
    /**
     * An int, so an unset transportId reads 0 rather than null.
     */
    private int transportId;
    private String billCode;
    private double injuriousVolume;
    private String injuriousVolumeUnit;
    private double injuriousWeight;
    private String injuriousWeightUnit;
    private String dealCompanyId;
    private String dealCompanyName;
    /**
     * Stored as an int, not a boolean, so any integer value is kept as given.
     */
    private int queryNoBill;
    private double receiveWeight;
    /**
     * ingCount and otherCount are independent. Nothing here sums them or checks them against other
     * fields.
     */
    private int ingCount;
    private int otherCount;
    /**
     * These two strings sit beside weightUnit and injuriousWeightUnit but are set separately. Each
     * pair must be kept in step by the caller.
     */
    private String weightUnitCh;
    private String injuriousWeightUnitCh;

    public int getIngCount() {
        return ingCount;
    }

    public void setIngCount(int ingCount) {
        this.ingCount = ingCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    public String getInjuriousWeightUnitCh() {
        return injuriousWeightUnitCh;
    }

    public void setInjuriousWeightUnitCh(String injuriousWeightUnitCh) {
        this.injuriousWeightUnitCh = injuriousWeightUnitCh;
    }

    public String getWeightUnitCh() {
        return weightUnitCh;
    }

    public void setWeightUnitCh(String weightUnitCh) {
        this.weightUnitCh = weightUnitCh;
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

    public Object getId() {
        return id;
    }

    /**
     * Stores the reference as given, with no copy and no null check.
     */
    public void setId(Object id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public String getNumberUnit() {
        return numberUnit;
    }

    public void setNumberUnit(String numberUnit) {
        this.numberUnit = numberUnit;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(double outNumber) {
        this.outNumber = outNumber;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutPerson() {
        return outPerson;
    }

    public void setOutPerson(String outPerson) {
        this.outPerson = outPerson;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public double getOutWeight() {
        return outWeight;
    }

    public void setOutWeight(double outWeight) {
        this.outWeight = outWeight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public Object getDetailBatchNo() {
        return detailBatchNo;
    }

    /**
     * Any object is stored as is, so a later reader must know the type that was put here.
     */
    public void setDetailBatchNo(Object detailBatchNo) {
        this.detailBatchNo = detailBatchNo;
    }

    public double getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public Object getBillId() {
        return billId;
    }

    public void setBillId(Object billId) {
        this.billId = billId;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the untyped end time, or null if it was never set.
     */
    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Object getQueryStatus() {
        return queryStatus;
    }

    public void setQueryStatus(Object queryStatus) {
        this.queryStatus = queryStatus;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getQueryNoBill() {
        return queryNoBill;
    }

    /**
     * Any int is accepted, including values other than 0 and 1.
     */
    public void setQueryNoBill(int queryNoBill) {
        this.queryNoBill = queryNoBill;
    }

    public String getDealCompanyId() {
        return dealCompanyId;
    }

    public void setDealCompanyId(String dealCompanyId) {
        this.dealCompanyId = dealCompanyId;
    }

    public String getDealCompanyName() {
        return dealCompanyName;
    }

    public void setDealCompanyName(String dealCompanyName) {
        this.dealCompanyName = dealCompanyName;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getHospitalPerson() {
        return hospitalPerson;
    }

    public void setHospitalPerson(String hospitalPerson) {
        this.hospitalPerson = hospitalPerson;
    }

    public String getCollectPerson() {
        return collectPerson;
    }

    public void setCollectPerson(String collectPerson) {
        this.collectPerson = collectPerson;
    }

    public String getCollectPhone() {
        return collectPhone;
    }

    public void setCollectPhone(String collectPhone) {
        this.collectPhone = collectPhone;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTransportId() {
        return transportId;
    }

    public void setTransportId(int transportId) {
        this.transportId = transportId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public double getInjuriousVolume() {
        return injuriousVolume;
    }

    public void setInjuriousVolume(double injuriousVolume) {
        this.injuriousVolume = injuriousVolume;
    }

    public String getInjuriousVolumeUnit() {
        return injuriousVolumeUnit;
    }

    public void setInjuriousVolumeUnit(String injuriousVolumeUnit) {
        this.injuriousVolumeUnit = injuriousVolumeUnit;
    }

    public double getInjuriousWeight() {
        return injuriousWeight;
    }

    public void setInjuriousWeight(double injuriousWeight) {
        this.injuriousWeight = injuriousWeight;
    }

    public String getInjuriousWeightUnit() {
        return injuriousWeightUnit;
    }

    public void setInjuriousWeightUnit(String injuriousWeightUnit) {
        this.injuriousWeightUnit = injuriousWeightUnit;
    }

    public Object getCollectPersonSign() {
        return collectPersonSign;
    }

    /**
     * The signature is kept as an untyped reference, and readers must check its type.
     */
    public void setCollectPersonSign(Object collectPersonSign) {
        this.collectPersonSign = collectPersonSign;
    }

    public String getReceivePerson() {
        return receivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public double getReceiveWeight() {
        return receiveWeight;
    }

    public void setReceiveWeight(double receiveWeight) {
        this.receiveWeight = receiveWeight;
    }

    /**
     * Returns the stored reference itself. If it is a mutable array or collection, a caller's
     * changes show up in this bean.
     */
    public Object getBatchNoArray() {
        return batchNoArray;
    }

    /**
     * No copy is made, so later changes to the passed object remain visible through
     * getBatchNoArray.
     */
    public void setBatchNoArray(Object batchNoArray) {
        this.batchNoArray = batchNoArray;
    }

    public String getStatusCh() {
        return statusCh;
    }

    public void setStatusCh(String statusCh) {
        this.statusCh = statusCh;
    }
}
