/*
 * Carries one hazardous-waste storage record as a plain Serializable bean. It holds waste identity
 * and weight, the producing company and its contact, transport details such as driver, plate and
 * load device, creator and bill data, and two int paging fields. Every field is reached only
 * through a getter and setter pair that passes the value straight through with no checks, so
 * nothing in the class keeps fields consistent with one another. Reference fields start as null
 * and numeric ones as zero until set.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 经营企业危险废物入库记录
 */

public class OperationDepositBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape.
     * Adding, removing or retyping a field changes it, and instances serialized earlier will then
     * fail to read back.
     */
    private String batchNo;
    private String inTime;
    private String unit;
    private String remark;
    private String id;
    private String wasteName;
    private String wasteDetailName;
    private String wasteType;
    private String wasteTypeName;
    /**
     * The weight is a primitive double, so an unset record reads as 0.0 rather than null and
     * cannot be told apart from a real zero weight.
     */
    private double wasteWeight;
    private String wasteCode;
    private String deliveryUser;
    private String createTime;
    private String createUser;
    private String billCode;
    private String companyId;
    /**
     * currentPage and pageSize sit beside the record fields and both default to 0. Nothing here
     * checks their range, so zero or negative values pass through unchanged.
     */
    private int currentPage;
    private int pageSize;
    private String companyName;
    private String loadDevice;
    private String loadIn;
    /**
     * unitCh is stored independently of unit, as loadDeviceCh is of loadDevice. Setting one never
     * changes its partner, so code that updates one must set the other itself.
     */
    private String unitCh;
    private String driver;
    private String plate;
    private String produceCode;
    private String produceAddress;
    private String produceContactPhone;
    private String produceContactPerson;
    private String produceCompany;
    private String loadDeviceCh; //运输工具的类型
    private String dangerousType;
    private String careful;

    private String character; //危险废物特性
    /**
     * detailBatchNo is not derived from batchNo; the two are set separately and may differ.
     */
    private String detailBatchNo; //序号(统计)


    public String getDetailBatchNo() {
        return detailBatchNo;
    }

    public void setDetailBatchNo(String detailBatchNo) {
        this.detailBatchNo = detailBatchNo;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCareful() {
        return careful;
    }

    public void setCareful(String careful) {
        this.careful = careful;
    }

    public String getDangerousType() {
        return dangerousType;
    }

    public void setDangerousType(String dangerousType) {
        this.dangerousType = dangerousType;
    }

    public String getLoadDeviceCh() {
        return loadDeviceCh;
    }

    public void setLoadDeviceCh(String loadDeviceCh) {
        this.loadDeviceCh = loadDeviceCh;
    }

    public String getProduceCompany() {
        return produceCompany;
    }

    public void setProduceCompany(String produceCompany) {
        this.produceCompany = produceCompany;
    }

    public String getProduceContactPerson() {
        return produceContactPerson;
    }

    public void setProduceContactPerson(String produceContactPerson) {
        this.produceContactPerson = produceContactPerson;
    }

    public String getProduceContactPhone() {
        return produceContactPhone;
    }

    public void setProduceContactPhone(String produceContactPhone) {
        this.produceContactPhone = produceContactPhone;
    }

    public String getProduceAddress() {
        return produceAddress;
    }

    public void setProduceAddress(String produceAddress) {
        this.produceAddress = produceAddress;
    }

    public String getProduceCode() {
        return produceCode;
    }

    public void setProduceCode(String produceCode) {
        this.produceCode = produceCode;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getUnitCh() {
        return unitCh;
    }

    public void setUnitCh(String unitCh) {
        this.unitCh = unitCh;
    }

    /**
     * limitTime is declared among the accessors rather than with the other fields, but it is
     * otherwise an ordinary string property that is null until set.
     */
    private String limitTime;

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public String getWasteCode() {
        return wasteCode;
    }

    public void setWasteCode(String wasteCode) {
        this.wasteCode = wasteCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * setId stores any string, null or empty included, and nothing here enforces uniqueness across
     * records.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWasteName() {
        return wasteName;
    }

    public void setWasteName(String wasteName) {
        this.wasteName = wasteName;
    }

    public String getWasteDetailName() {
        return wasteDetailName;
    }

    public void setWasteDetailName(String wasteDetailName) {
        this.wasteDetailName = wasteDetailName;
    }

    public String getWasteType() {
        return wasteType;
    }

    public void setWasteType(String wasteType) {
        this.wasteType = wasteType;
    }

    public String getWasteTypeName() {
        return wasteTypeName;
    }

    public void setWasteTypeName(String wasteTypeName) {
        this.wasteTypeName = wasteTypeName;
    }

    public double getWasteWeight() {
        return wasteWeight;
    }

    /**
     * Accepts any double, including negative values and NaN, without a check.
     */
    public void setWasteWeight(double wasteWeight) {
        this.wasteWeight = wasteWeight;
    }

    public String getDeliveryUser() {
        return deliveryUser;
    }

    public void setDeliveryUser(String deliveryUser) {
        this.deliveryUser = deliveryUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Unlike LivePhotosBean, no constructor fills createTime here, so it stays null until
     * setCreateTime is called.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLoadDevice() {
        return loadDevice;
    }

    public void setLoadDevice(String loadDevice) {
        this.loadDevice = loadDevice;
    }

    /**
     * loadIn is kept apart from loadDevice and inTime, and no setter fills one field from another.
     */
    public String getLoadIn() {
        return loadIn;
    }

    public void setLoadIn(String loadIn) {
        this.loadIn = loadIn;
    }


}
