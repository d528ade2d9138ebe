/*
 * Holds one medical-waste intake record and serves both for reading records and for building new
 * ones, since most fields have setters. The quantities inNumber, inWeight, actualWeight, outNumber
 * and outWeight are doubles, and isOut is an int. Accessors are uneven: companyId, companyName,
 * numberUnit, outNumber, outWeight, outPerson, weightUnit, shape and packageType can only be
 * written, while batchNo, inTime, isOut, shapeCh and packageTypeCh can only be read.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 医废入库记录
 */
public class WasteHospitalInBean implements Serializable {

    private String name;
    private String companyId;
    private String companyName;
    /**
     * batchNo has no setter, while detailBatchNo has both a getter and a setter.
     */
    private String batchNo;
    private String detailBatchNo;
    /**
     * Amounts are primitive doubles, so an unset value reads as 0.0 and never as null, and a real
     * zero cannot be told apart from a missing one.
     */
    private double inNumber;
    private String numberUnit;
    private double inWeight;
    /**
     * actualWeight is stored apart from inWeight, and setting one never changes the other.
     */
    private double actualWeight;
    private String inPerson;
    private String inTime;
    /**
     * outNumber, outWeight and outPerson have setters only, so code outside the class can fill
     * them but cannot read them back.
     */
    private double outNumber;
    private double outWeight;
    private String outPerson;
    /**
     * isOut is an int with a getter and no setter, and it reads 0 when unset.
     */
    private int isOut;
    /**
     * weightUnit, shape and packageType can only be written, and their companions weightUnitCh,
     * shapeCh and packageTypeCh can be read. Of the three companions, only weightUnitCh can also
     * be set.
     */
    private String weightUnit;
    private String weightUnitCh;
    private String shape;
    private String shapeCh;
    private String packageType;
    private String packageTypeCh;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getDetailBatchNo() {
        return detailBatchNo;
    }

    public void setDetailBatchNo(String detailBatchNo) {
        this.detailBatchNo = detailBatchNo;
    }

    public double getInNumber() {
        return inNumber;
    }

    public void setInNumber(double inNumber) {
        this.inNumber = inNumber;
    }

    public void setNumberUnit(String numberUnit) {
        this.numberUnit = numberUnit;
    }

    public double getInWeight() {
        return inWeight;
    }

    public void setInWeight(double inWeight) {
        this.inWeight = inWeight;
    }

    public double getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public String getInPerson() {
        return inPerson;
    }

    public void setInPerson(String inPerson) {
        this.inPerson = inPerson;
    }

    public String getInTime() {
        return inTime;
    }

    public void setOutNumber(double outNumber) {
        this.outNumber = outNumber;
    }

    public void setOutWeight(double outWeight) {
        this.outWeight = outWeight;
    }

    public void setOutPerson(String outPerson) {
        this.outPerson = outPerson;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getWeightUnitCh() {
        return weightUnitCh;
    }

    public void setWeightUnitCh(String weightUnitCh) {
        this.weightUnitCh = weightUnitCh;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getShapeCh() {
        return shapeCh;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageTypeCh() {
        return packageTypeCh;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
