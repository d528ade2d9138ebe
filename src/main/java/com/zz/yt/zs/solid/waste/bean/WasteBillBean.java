/*
 * Carries one bill record as a flat, mutable set of properties: many String fields, two double
 * quantities, two int paging values and two nested TransferInfoBean objects. Every field starts at
 * its Java default (null, 0.0 or 0), and only that field's own setter changes it. No method
 * validates, converts or derives a value, and no setter reads or writes any other field, so
 * setters may be called in any order. Because the class implements Serializable, Java object
 * serialization of an instance also writes the objects that first and second point to.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to deserialize with InvalidClassException. equals and hashCode are not overridden, so two
 * instances with the same id still compare unequal.
 */
public class WasteBillBean implements Serializable {

    private String wasteComponent;
    private String servicePlace;
    private String transferName;
    private String applyName;
    private String transferPhone;
    private String transferLocation;
    /**
     * Times are kept as text with no parsing, so the format is whatever the caller supplies.
     * Comparing two of these strings compares characters, not moments in time.
     */
    private String transferTime;
    private String transferPostCode;
    private String transferCode;
    private String acceptName;
    private String wasteRemark;
    private String acceptPhone;
    private String acceptLocation;
    private String billCode;
    private String acceptPostCode;
    private String receiveName;
    private String acceptCode;
    /**
     * Primitive double that reads 0.0 until set, so a stored zero and a never-set value look the
     * same. NaN and negative values are accepted as given.
     */
    private double receiveNumber;
    private String wasteName;
    /**
     * Also unparsed text, independent of transferTime; nothing here checks that one comes after
     * the other.
     */
    private String receiveDate;
    private String wasteDetailName;
    private String receiveRemark;
    /**
     * Nested object held by reference. Serializing this bean also serializes it, so when it is
     * non-null it must be serializable or writeObject throws NotSerializableException. It is
     * independent of firstTransferId, and setting one leaves the other as it was.
     */
    private TransferInfoBean first;
    /**
     * Like currentPage, an int that reads 0 until set and is stored without any range check, so
     * zero or negative values pass through unchanged.
     */
    private int pageSize;
    private TransferInfoBean second;
    /**
     * Flag held as free-form text and null until set. Call equals on a constant rather than on
     * this value to avoid a NullPointerException when it is unset.
     */
    private String isRecording;
    private String wasteCode;
    private String id;
    private String wasteTypeName;
    private String transferCompanyId;
    /**
     * Same free-form, possibly null text flag as isRecording. Nothing in this class acts on its
     * value.
     */
    private String isDelete;
    private String firstTransferId;
    private String produceLocation;
    private String status;
    private String secondTransferId;
    private String produceName;
    private String wasteUnit;
    /**
     * Binary floating-point amount, so decimal quantities such as 0.1 are not stored exactly, and
     * sums of several values can show tiny rounding errors when printed.
     */
    private double transferNumber;
    private String wasteType;
    private String wasteDisposalDetail;
    private String produceCompanyId;
    private String wasteDisposal;
    private int currentPage;
    private String wasteShape;
    private String packageType;
    private String transferReason;
    private String tabooAndEmergency;
    private String wasteCharacter;
    private String producePostCode;
    private String producePhone;
    private String produceCode;
    private String acceptCompanyId;

    public String getTransferName() {
        return transferName;
    }

    public void setTransferName(String transferName) {
        this.transferName = transferName;
    }

    public String getTransferPhone() {
        return transferPhone;
    }

    public void setTransferPhone(String transferPhone) {
        this.transferPhone = transferPhone;
    }

    public String getTransferLocation() {
        return transferLocation;
    }

    public void setTransferLocation(String transferLocation) {
        this.transferLocation = transferLocation;
    }

    public String getTransferPostCode() {
        return transferPostCode;
    }

    public void setTransferPostCode(String transferPostCode) {
        this.transferPostCode = transferPostCode;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getAcceptPhone() {
        return acceptPhone;
    }

    public void setAcceptPhone(String acceptPhone) {
        this.acceptPhone = acceptPhone;
    }

    public String getAcceptLocation() {
        return acceptLocation;
    }

    public void setAcceptLocation(String acceptLocation) {
        this.acceptLocation = acceptLocation;
    }

    public String getAcceptPostCode() {
        return acceptPostCode;
    }

    public void setAcceptPostCode(String acceptPostCode) {
        this.acceptPostCode = acceptPostCode;
    }

    public String getAcceptCode() {
        return acceptCode;
    }

    public void setAcceptCode(String acceptCode) {
        this.acceptCode = acceptCode;
    }

    public String getWasteDetailName() {
        return wasteDetailName;
    }

    public void setWasteDetailName(String wasteDetailName) {
        this.wasteDetailName = wasteDetailName;
    }

    public String getWasteCode() {
        return wasteCode;
    }

    public void setWasteCode(String wasteCode) {
        this.wasteCode = wasteCode;
    }

    public String getWasteType() {
        return wasteType;
    }

    public void setWasteType(String wasteType) {
        this.wasteType = wasteType;
    }

    public double getTransferNumber() {
        return transferNumber;
    }

    /**
     * Accepts any double, including negative values and NaN; nothing compares it with
     * receiveNumber.
     */
    public void setTransferNumber(double transferNumber) {
        this.transferNumber = transferNumber;
    }

    public String getWasteUnit() {
        return wasteUnit;
    }

    public void setWasteUnit(String wasteUnit) {
        this.wasteUnit = wasteUnit;
    }

    public String getWasteCharacter() {
        return wasteCharacter;
    }

    public void setWasteCharacter(String wasteCharacter) {
        this.wasteCharacter = wasteCharacter;
    }

    public String getWasteDisposal() {
        return wasteDisposal;
    }

    public void setWasteDisposal(String wasteDisposal) {
        this.wasteDisposal = wasteDisposal;
    }

    public String getWasteDisposalDetail() {
        return wasteDisposalDetail;
    }

    public void setWasteDisposalDetail(String wasteDisposalDetail) {
        this.wasteDisposalDetail = wasteDisposalDetail;
    }

    public String getWasteShape() {
        return wasteShape;
    }

    public void setWasteShape(String wasteShape) {
        this.wasteShape = wasteShape;
    }

    public String getTabooAndEmergency() {
        return tabooAndEmergency;
    }

    public void setTabooAndEmergency(String tabooAndEmergency) {
        this.tabooAndEmergency = tabooAndEmergency;
    }

    public String getTransferReason() {
        return transferReason;
    }

    public void setTransferReason(String transferReason) {
        this.transferReason = transferReason;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getWasteComponent() {
        return wasteComponent;
    }

    public void setWasteComponent(String wasteComponent) {
        this.wasteComponent = wasteComponent;
    }

    public String getServicePlace() {
        return servicePlace;
    }

    public void setServicePlace(String servicePlace) {
        this.servicePlace = servicePlace;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public String getWasteRemark() {
        return wasteRemark;
    }

    public void setWasteRemark(String wasteRemark) {
        this.wasteRemark = wasteRemark;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public double getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(double receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getReceiveRemark() {
        return receiveRemark;
    }

    public void setReceiveRemark(String receiveRemark) {
        this.receiveRemark = receiveRemark;
    }

    /**
     * Returns null until setFirst is called with a non-null value.
     */
    public TransferInfoBean getFirst() {
        return first;
    }

    /**
     * Stores the caller's object itself, not a copy, so later changes to that TransferInfoBean are
     * visible through getFirst.
     */
    public void setFirst(TransferInfoBean first) {
        this.first = first;
    }

    public TransferInfoBean getSecond() {
        return second;
    }

    /**
     * first and second may point at the same object. Java serialization writes a shared object
     * once and restores it as one shared instance, so that link survives a round trip.
     */
    public void setSecond(TransferInfoBean second) {
        this.second = second;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(String isRecording) {
        this.isRecording = isRecording;
    }

    public String getId() {
        return id;
    }

    /**
     * The id is plain data: changing it does not affect equality or hashing, which stay
     * identity-based.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getFirstTransferId() {
        return firstTransferId;
    }

    /**
     * If both firstTransferId and first are used, the caller must set each one. A later change to
     * the contents of first does not update this string.
     */
    public void setFirstTransferId(String firstTransferId) {
        this.firstTransferId = firstTransferId;
    }

    public String getProduceLocation() {
        return produceLocation;
    }

    public void setProduceLocation(String produceLocation) {
        this.produceLocation = produceLocation;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any text is accepted, and no transition from one status to another is checked.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getSecondTransferId() {
        return secondTransferId;
    }

    public void setSecondTransferId(String secondTransferId) {
        this.secondTransferId = secondTransferId;
    }

    public String getProduceName() {
        return produceName;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
    }

    public String getProduceCompanyId() {
        return produceCompanyId;
    }

    public void setProduceCompanyId(String produceCompanyId) {
        this.produceCompanyId = produceCompanyId;
    }

    public String getProduceCode() {
        return produceCode;
    }

    public void setProduceCode(String produceCode) {
        this.produceCode = produceCode;
    }

    public String getWasteTypeName() {
        return wasteTypeName;
    }

    public void setWasteTypeName(String wasteTypeName) {
        this.wasteTypeName = wasteTypeName;
    }

    public String getTransferCompanyId() {
        return transferCompanyId;
    }

    public void setTransferCompanyId(String transferCompanyId) {
        this.transferCompanyId = transferCompanyId;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getProducePhone() {
        return producePhone;
    }

    public void setProducePhone(String producePhone) {
        this.producePhone = producePhone;
    }

    public String getAcceptCompanyId() {
        return acceptCompanyId;
    }

    public void setAcceptCompanyId(String acceptCompanyId) {
        this.acceptCompanyId = acceptCompanyId;
    }

    public String getWasteName() {
        return wasteName;
    }

    public void setWasteName(String wasteName) {
        this.wasteName = wasteName;
    }

    public String getProducePostCode() {
        return producePostCode;
    }

    public void setProducePostCode(String producePostCode) {
        this.producePostCode = producePostCode;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Stored as given; this class does not fix whether pages count from 0 or 1.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
