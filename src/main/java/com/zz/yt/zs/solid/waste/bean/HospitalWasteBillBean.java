/*
 * Medical-waste bill used as an editable form. Most fields have only setters, so a screen fills
 * the company, dealer, contact, remark, volume and weight on an instance; id is read-only, and
 * name, collectPerson, weight and weightUnit can be both read and written. Weight and volume are
 * strings, so text is stored exactly as given and any numeric check must happen before the setter.
 * HospitalWasteBillCompanyBean inherits all of this.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 医废联单
 */
public class HospitalWasteBillBean implements Serializable {

    private String id;
    private String name;
    private String collectPerson;
    private String collectPhone;
    /**
     * companyId, dealCompanyId and dealCompanyName are each set on their own, so setting an id
     * does not update the matching name.
     */
    private String companyId;
    private String dealCompanyId;
    private String dealCompanyName;
    private String hospitalPerson;
    private String remark;
    private String volume;
    private String volumeUnit;
    private String weight;
    private String weightUnit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCollectPerson() {
        return collectPerson;
    }

    public void setCollectPerson(String collectPerson) {
        this.collectPerson = collectPerson;
    }

    public void setCollectPhone(String collectPhone) {
        this.collectPhone = collectPhone;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDealCompanyId(String dealCompanyId) {
        this.dealCompanyId = dealCompanyId;
    }

    public void setDealCompanyName(String dealCompanyName) {
        this.dealCompanyName = dealCompanyName;
    }

    public void setHospitalPerson(String hospitalPerson) {
        this.hospitalPerson = hospitalPerson;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setVolumeUnit(String volumeUnit) {
        this.volumeUnit = volumeUnit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
}
