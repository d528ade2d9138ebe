/*
 * Holds one medical-waste handover record. The batch number, creation time, receiver and category
 * weights have only getters and are read from an existing record. detailBatchNo, produceId, type
 * and unit have only setters and are written on an instance. Plate, driver, hospital person,
 * signature URL, produce name, unitCh and weight have both, so a record that was read in can be
 * edited, or a new one can be built locally.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 医废交接记录
 */
public class HandoverBean implements Serializable {

    private String batchNo;
    private String detailBatchNo;
    private String createTime;
    private String acceptName;
    private String produceId;
    private String produceName;
    private String plate;
    private String driver;
    private String hospitalPerson;
    private String signUrl;
    private String type;
    /**
     * unit is write-only while unitCh can be read and written; they are set separately, so a code
     * and its text can differ if only one is updated.
     */
    private String unit;
    private String unitCh;
    /**
     * The total weight is a double, but the five category weights below are strings, so combining
     * them needs a parse step. An unset total reads 0.0 and an unset category weight reads null.
     */
    private double weight;
    private String grxWeight;
    private String ssxWeight;
    private String blxWeight;
    private String hxxWeight;
    private String ywxWeight;

    public String getBatchNo() {
        return batchNo;
    }

    public void setDetailBatchNo(String detailBatchNo) {
        this.detailBatchNo = detailBatchNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setProduceId(String produceId) {
        this.produceId = produceId;
    }

    public String getProduceName() {
        return produceName;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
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

    public String getHospitalPerson() {
        return hospitalPerson;
    }

    public void setHospitalPerson(String hospitalPerson) {
        this.hospitalPerson = hospitalPerson;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitCh() {
        return unitCh;
    }

    public void setUnitCh(String unitCh) {
        this.unitCh = unitCh;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getGrxWeight() {
        return grxWeight;
    }

    public String getSsxWeight() {
        return ssxWeight;
    }

    public String getBlxWeight() {
        return blxWeight;
    }

    public String getHxxWeight() {
        return hxxWeight;
    }

    public String getYwxWeight() {
        return ywxWeight;
    }
}
