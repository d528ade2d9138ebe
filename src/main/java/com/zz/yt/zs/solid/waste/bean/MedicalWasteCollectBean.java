/*
 * Holds one department or workshop collection record of medical waste as private fields with
 * accessors, and it implements Serializable so a whole record can be written out with Java
 * serialization. No serialVersionUID is declared, so the runtime derives one from the class shape.
 * Adding or removing a field therefore changes that id, and copies serialized before the change
 * can no longer be read back.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 科室 / 车间收集记录
 */
public class MedicalWasteCollectBean implements Serializable {

    private String name;
    private String companyName;
    private String department;
    private String departmentPerson;
    private String agentPerson;
    private String collectNo;
    /**
     * wasteNumber and wasteWeight are primitive doubles, so an unset value reads as 0.0 and looks
     * the same as a real zero. Each has its own unit string, numberUnit or weightUnit, which must
     * be read with it: a weight of 3.0 means nothing without weightUnit.
     */
    private double wasteNumber;
    private String numberUnit;
    private double wasteWeight;
    private String weightUnit;
    private String whereabouts;
    private String signPic;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartmentPerson() {
        return departmentPerson;
    }

    public void setDepartmentPerson(String departmentPerson) {
        this.departmentPerson = departmentPerson;
    }

    public void setAgentPerson(String agentPerson) {
        this.agentPerson = agentPerson;
    }

    public void setCollectNo(String collectNo) {
        this.collectNo = collectNo;
    }

    public void setWasteNumber(double wasteNumber) {
        this.wasteNumber = wasteNumber;
    }

    public void setNumberUnit(String numberUnit) {
        this.numberUnit = numberUnit;
    }

    public double getWasteWeight() {
        return wasteWeight;
    }

    public void setWasteWeight(double wasteWeight) {
        this.wasteWeight = wasteWeight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getWhereabouts() {
        return whereabouts;
    }

    public void setWhereabouts(String whereabouts) {
        this.whereabouts = whereabouts;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
