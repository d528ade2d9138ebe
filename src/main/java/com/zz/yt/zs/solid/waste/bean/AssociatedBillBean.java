/*
 * Carries one associated bill record: the bill code, waste names and codes, the producer and
 * receiver names, status codes with their display text, and a transferred quantity with its unit.
 * Every value sits in a private field behind a plain getter and setter with no checks or
 * conversion. Paired fields such as status and statusCh, or wasteUnit and wasteUnitCh, stay
 * consistent only if whoever fills the bean sets both.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

public class AssociatedBillBean implements Serializable {

    private String billCode;
    private String wasteName;
    private String wasteCode;
    private String wasteType;
    private String wasteDetailName;
    private String acceptName;
    private String produceName;
    private String status;
    /**
     * This is paired with status, and no accessor derives one from the other, so setting only one
     * of them leaves the pair out of step.
     */
    private String statusCh;

    /**
     * As an int, this reads 0 when never set, and the code list above reads 0 as no bill, so an
     * unfilled record looks the same as one without a bill.
     */
    private int isDb;//数据状态 ：0 无联单 ，1 有联单，但是数量没超标，2数量小于联单总数，联单超标，3联单超标，大于联单总数
    private String wasteTypeName;
    /**
     * As a primitive double, an unset quantity reads 0.0, which cannot be told apart from a real
     * zero, and decimal quantities can show binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double transferNumber;
    private String wasteUnit;
    private String wasteUnitCh;

    public String getWasteUnitCh() {
        return wasteUnitCh;
    }

    public void setWasteUnitCh(String wasteUnitCh) {
        this.wasteUnitCh = wasteUnitCh;
    }

    public String getWasteType() {
        return wasteType;
    }

    public void setWasteType(String wasteType) {
        this.wasteType = wasteType;
    }

    public String getWasteCode() {
        return wasteCode;
    }

    public void setWasteCode(String wasteCode) {
        this.wasteCode = wasteCode;
    }

    public String getWasteUnit() {
        return wasteUnit;
    }

    public void setWasteUnit(String wasteUnit) {
        this.wasteUnit = wasteUnit;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getProduceName() {
        return produceName;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
    }

    public String getStatusCh() {
        return statusCh;
    }

    public void setStatusCh(String statusCh) {
        this.statusCh = statusCh;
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

    public int getIsDb() {
        return isDb;
    }

    public void setIsDb(int isDb) {
        this.isDb = isDb;
    }

    public String getWasteTypeName() {
        return wasteTypeName;
    }

    public void setWasteTypeName(String wasteTypeName) {
        this.wasteTypeName = wasteTypeName;
    }


    public double getTransferNumber() {
        return transferNumber;
    }

    public void setTransferNumber(double transferNumber) {
        this.transferNumber = transferNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
