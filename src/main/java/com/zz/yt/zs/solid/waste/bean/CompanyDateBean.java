/*
 * Holds one company record that combines registration and contact details with check and judging
 * fields such as judgeScore, judgeResult, advice and refuseReason, plus item-level scoring fields.
 * It also serves as an entry for the picker-view library: the library calls getPickerViewText for
 * the text it displays, and that text is the company name. Every other method is a plain accessor
 * that stores or returns the given value without checks or conversion. Many fields are typed
 * Object, so their content type is decided only by whoever fills the bean.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * Implementing Serializable means every field, including each Object-typed one, must hold a
 * serializable value when the bean is written, or Java serialization throws
 * NotSerializableException. Implementing IPickerViewData lets lists of these records be handed to
 * the picker directly.
 */
public class CompanyDateBean implements Serializable,IPickerViewData {

    private String character;
    private String createTime;
    /**
     * id, produceId and companyId are separate fields, and nothing here links them, so code that
     * needs the company key must pick the one its source actually fills.
     */
    private String id;
    private String produceId;
    private String createUser;
    /**
     * This doubles as the display text, because getPickerViewText returns this field unchanged.
     */
    private String name;
    private String code;
    private String belongArea;
    private String detailAddress;
    /**
     * Longitude and latitude are held as Object, so a coordinate may be stored as a number or a
     * string, and it must be converted explicitly before any arithmetic.
     */
    private Object longitude;
    private Object latitude;
    private String postCode;
    private String area;
    private String productDate;
    /**
     * startMoney and staticMoney are primitive doubles that read 0.0 when never set, so an absent
     * amount looks the same as zero. Doubles can also show binary rounding, for example 0.1 + 0.2
     * yields 0.30000000000000004.
     */
    private double startMoney;
    private double staticMoney;
    private String companyType;
    /**
     * This is held as one String alongside companyType, as is industryIds below, and no method
     * here splits or parses it into separate ids.
     */
    private String companyTypeIds;
    private String creditCode;
    private Object economicType;
    private Object industry;
    private String scale;
    private String belongEnv;
    private Object legalName;
    private Object legalPhone;
    private String chargeDept;
    private Object contactName;
    /**
     * This is the only contact field typed String, while contactName, contactPhone,
     * contactIdentify, contactEmail, legalName and legalPhone are all Object.
     */
    private String contactLinePhone;
    private Object contactPhone;
    private Object contactIdentify;
    private Object contactEmail;
    private String remark;

    private String industryIds;
    private Object attachmentIds;

    /**
     * checkStatus, isCheck and isVeto are untyped flags whose getters return whatever was stored,
     * so callers must check the runtime type rather than assume a Boolean.
     */
    private Object checkStatus;
    private Object businessLicenseUrl;

    private Object isCheck;
    private Object isVeto;
    /**
     * batchNo is a String both here and in CheckSmallBean, so it can be copied between the two
     * beans directly.
     */
    private String batchNo;

    /**
     * These judging fields overlap those in CheckSmallBean but with different types. judgeResult
     * is a String here but Object there, while totalScore and lastScore are Object here but double
     * there, so copying between the two beans needs explicit conversion.
     */
    private Object judgeScore;
    private String judgeResult;
    private Object advice;
    private Object refuseReason;
    private String companyId;
    private String checkType;

    /**
     * This is Object here, though CheckSmallBean types itemId as String, and the same holds for
     * historyId and detailId below, so moving them between the two beans needs a cast or
     * conversion.
     */
    private Object itemId;

    private String isEmergency;
    private String hasFacilities;
    private String realTime;
    /**
     * judgeYear is a String while year is Object, so the two cannot be compared without first
     * converting one of them.
     */
    private String judgeYear;
    /**
     * This String is separate from name, and only name feeds getPickerViewText, so setting
     * companyName alone leaves the picker text unchanged.
     */
    private String companyName;
    private Object historyId;
    private Object title;
    private Object detailId;

    private Object standard;
    private Object checkWay;
    private Object attachmentUrl;
    private Object year;
    private Object lastScore;
    private Object totalScore;
    private Object detailRule;
    private Object isJudge;
    /**
     * attachments, attachmentIds and attachmentUrl are all untyped, so their shape depends
     * entirely on what the supplier stores.
     */
    private Object attachments;


    public Object getIsJudge() {
        return isJudge;
    }

    public void setIsJudge(Object isJudge) {
        this.isJudge = isJudge;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduceId() {
        return produceId;
    }

    public void setProduceId(String produceId) {
        this.produceId = produceId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBelongArea() {
        return belongArea;
    }

    public void setBelongArea(String belongArea) {
        this.belongArea = belongArea;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProductDate() {
        return productDate;
    }

    public void setProductDate(String productDate) {
        this.productDate = productDate;
    }

    public double getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(double startMoney) {
        this.startMoney = startMoney;
    }

    public double getStaticMoney() {
        return staticMoney;
    }

    public void setStaticMoney(double staticMoney) {
        this.staticMoney = staticMoney;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyTypeIds() {
        return companyTypeIds;
    }

    public void setCompanyTypeIds(String companyTypeIds) {
        this.companyTypeIds = companyTypeIds;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public Object getEconomicType() {
        return economicType;
    }

    public void setEconomicType(Object economicType) {
        this.economicType = economicType;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getBelongEnv() {
        return belongEnv;
    }

    public void setBelongEnv(String belongEnv) {
        this.belongEnv = belongEnv;
    }

    public Object getLegalName() {
        return legalName;
    }

    public void setLegalName(Object legalName) {
        this.legalName = legalName;
    }

    public Object getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(Object legalPhone) {
        this.legalPhone = legalPhone;
    }

    public String getChargeDept() {
        return chargeDept;
    }

    public void setChargeDept(String chargeDept) {
        this.chargeDept = chargeDept;
    }

    public Object getContactName() {
        return contactName;
    }

    public void setContactName(Object contactName) {
        this.contactName = contactName;
    }

    public String getContactLinePhone() {
        return contactLinePhone;
    }

    public void setContactLinePhone(String contactLinePhone) {
        this.contactLinePhone = contactLinePhone;
    }

    public Object getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(Object contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Object getContactIdentify() {
        return contactIdentify;
    }

    public void setContactIdentify(Object contactIdentify) {
        this.contactIdentify = contactIdentify;
    }

    public Object getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(Object contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getIndustryIds() {
        return industryIds;
    }

    public void setIndustryIds(String industryIds) {
        this.industryIds = industryIds;
    }

    public Object getAttachmentIds() {
        return attachmentIds;
    }

    public void setAttachmentIds(Object attachmentIds) {
        this.attachmentIds = attachmentIds;
    }

    public Object getAttachments() {
        return attachments;
    }

    public void setAttachments(Object attachments) {
        this.attachments = attachments;
    }

    public Object getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Object checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Object getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(Object businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public Object getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(Object isCheck) {
        this.isCheck = isCheck;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Object getJudgeScore() {
        return judgeScore;
    }

    public void setJudgeScore(Object judgeScore) {
        this.judgeScore = judgeScore;
    }

    public String getJudgeResult() {
        return judgeResult;
    }

    public void setJudgeResult(String judgeResult) {
        this.judgeResult = judgeResult;
    }

    public Object getAdvice() {
        return advice;
    }

    public void setAdvice(Object advice) {
        this.advice = advice;
    }

    public Object getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(Object refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getIsEmergency() {
        return isEmergency;
    }

    public void setIsEmergency(String isEmergency) {
        this.isEmergency = isEmergency;
    }

    public String getHasFacilities() {
        return hasFacilities;
    }

    public void setHasFacilities(String hasFacilities) {
        this.hasFacilities = hasFacilities;
    }

    public String getRealTime() {
        return realTime;
    }

    public void setRealTime(String realTime) {
        this.realTime = realTime;
    }

    public String getJudgeYear() {
        return judgeYear;
    }

    public void setJudgeYear(String judgeYear) {
        this.judgeYear = judgeYear;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Object getHistoryId() {
        return historyId;
    }

    public void setHistoryId(Object historyId) {
        this.historyId = historyId;
    }

    public Object getItemId() {
        return itemId;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public Object getDetailId() {
        return detailId;
    }

    public void setDetailId(Object detailId) {
        this.detailId = detailId;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    /**
     * This returns Object, so a stored Integer would fail a cast to Double, and a caller wanting a
     * number should test for Number and call doubleValue.
     */
    public Object getLastScore() {
        return lastScore;
    }

    public void setLastScore(Object lastScore) {
        this.lastScore = lastScore;
    }

    public Object getDetailRule() {
        return detailRule;
    }

    public void setDetailRule(Object detailRule) {
        this.detailRule = detailRule;
    }

    public Object getCheckWay() {
        return checkWay;
    }

    public void setCheckWay(Object checkWay) {
        this.checkWay = checkWay;
    }

    public Object getStandard() {
        return standard;
    }

    public void setStandard(Object standard) {
        this.standard = standard;
    }

    public Object getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Object totalScore) {
        this.totalScore = totalScore;
    }

    public Object getYear() {
        return year;
    }

    public void setYear(Object year) {
        this.year = year;
    }

    public Object getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(Object attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public Object getIsVeto() {
        return isVeto;
    }

    public void setIsVeto(Object isVeto) {
        this.isVeto = isVeto;
    }

    /**
     * Returns the name field as the text the picker shows for this entry, and when name was never
     * set it returns null, so the picker receives null for that row.
     */
    @Override
    public String getPickerViewText() {

        return name;
    }
}
