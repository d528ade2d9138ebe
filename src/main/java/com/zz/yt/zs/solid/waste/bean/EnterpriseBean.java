/*
 * Holds one enterprise's registration and license details as mutable properties whose getters and
 * setters copy values in and out with no checks. Almost every value is a String, including counts,
 * dates and phone numbers, so nothing here parses or validates them. Only deleted and version are
 * ints, and both read 0 until set. The class is Serializable without a declared serialVersionUID,
 * so Java derives one from the class shape, and any change to the field set makes previously
 * serialized instances unreadable.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

public class EnterpriseBean implements Serializable{

    private String autoSelling;
    private String belongArea;
    private String businessPlace;
    private String businessProjects;
    /**
     * centralKitchen, autoSelling and networkManagement are Strings rather than booleans, so they
     * start null and accept any text.
     */
    private String centralKitchen;
    private String certificateNumber;
    private String creditCode;
    /**
     * deleted is an int, not a boolean; any value is stored, and an unset bean reports 0.
     */
    private int deleted;
    private String distributionUnit;
    /**
     * employeeNum is text, so arithmetic on it needs parsing first, and a non-numeric value is
     * accepted as set.
     */
    private String employeeNum;
    private String encName;
    private String encNature;
    private String id;
    /**
     * issuanceTime and validUntil are kept as text and never compared here, so whether a license
     * is still valid is not decided by this class.
     */
    private String issuanceTime;
    /**
     * licenseKey and licenseStatus are independent Strings; setting a status does not check or
     * change the key.
     */
    private String licenseKey;
    private String licenseStatus;
    private String networkManagement;
    private String operationType;
    /**
     * phone is a String, so leading zeros and separators are kept exactly as given.
     */
    private String phone;
    private String representative;
    private String residence;
    private String supervisoryUnit;
    /**
     * type is a free String; nothing here limits it to a fixed set of values.
     */
    private String type;
    private String validUntil;
    /**
     * version is stored and returned as given; the setter does not increment or compare it.
     */
    private int version;
    /**
     * The two warehouse address fields are set separately; neither is filled from the other or
     * from residence or businessPlace.
     */
    private String warehouseAddress;
    private String warehouseAddressOut;

    public String getAutoSelling() {
        return autoSelling;
    }

    public void setAutoSelling(String autoSelling) {
        this.autoSelling = autoSelling;
    }

    public String getBelongArea() {
        return belongArea;
    }

    public void setBelongArea(String belongArea) {
        this.belongArea = belongArea;
    }

    public String getBusinessPlace() {
        return businessPlace;
    }

    public void setBusinessPlace(String businessPlace) {
        this.businessPlace = businessPlace;
    }

    public String getBusinessProjects() {
        return businessProjects;
    }

    public void setBusinessProjects(String businessProjects) {
        this.businessProjects = businessProjects;
    }

    public String getCentralKitchen() {
        return centralKitchen;
    }

    public void setCentralKitchen(String centralKitchen) {
        this.centralKitchen = centralKitchen;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getDistributionUnit() {
        return distributionUnit;
    }

    public void setDistributionUnit(String distributionUnit) {
        this.distributionUnit = distributionUnit;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public String getEncName() {
        return encName;
    }

    public void setEncName(String encName) {
        this.encName = encName;
    }

    public String getEncNature() {
        return encNature;
    }

    public void setEncNature(String encNature) {
        this.encNature = encNature;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssuanceTime() {
        return issuanceTime;
    }

    public void setIssuanceTime(String issuanceTime) {
        this.issuanceTime = issuanceTime;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getLicenseStatus() {
        return licenseStatus;
    }

    public void setLicenseStatus(String licenseStatus) {
        this.licenseStatus = licenseStatus;
    }

    public String getNetworkManagement() {
        return networkManagement;
    }

    public void setNetworkManagement(String networkManagement) {
        this.networkManagement = networkManagement;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRepresentative() {
        return representative;
    }

    public void setRepresentative(String representative) {
        this.representative = representative;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public String getSupervisoryUnit() {
        return supervisoryUnit;
    }

    public void setSupervisoryUnit(String supervisoryUnit) {
        this.supervisoryUnit = supervisoryUnit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getWarehouseAddress() {
        return warehouseAddress;
    }

    public void setWarehouseAddress(String warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    public String getWarehouseAddressOut() {
        return warehouseAddressOut;
    }

    public void setWarehouseAddressOut(String warehouseAddressOut) {
        this.warehouseAddressOut = warehouseAddressOut;
    }
}
