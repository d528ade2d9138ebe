/*
 * Holds one check item: its descriptive text and rules, its scores, paging values, the company,
 * year and batch it belongs to, and judging outcome fields such as judgeScore, judgeResult, advice
 * and refuseReason. It is a plain serializable carrier in which every accessor only reads or
 * writes its own field, so no value is derived or checked here. Several fields are typed Object,
 * and flags such as isVeto, isEmergency and hasFacilities are Strings rather than booleans, so
 * readers must know the encoding used by whoever fills the bean.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

public class CheckSmallBean implements Serializable {
    private String id;
    private String title;
    private String standard;
    private String remark;
    /**
     * As a primitive double, an unset score reads 0.0, which cannot be told apart from a real
     * score of zero.
     */
    private double totalScore;
    private String name;
    /**
     * currentPage and pageSize are plain ints that default to 0 when unset, and nothing here
     * enforces a positive page size or a valid page index.
     */
    private int currentPage;
    private int pageSize;
    private String checkWay;
    private String itemId;
    private String detailRule;
    private String batchNo;

    /**
     * This is declared ahead of the attNes field, which Java allows, and the field itself appears
     * further down with the other string fields.
     */
    public String getAttNes() {
        return attNes;
    }

    public void setAttNes(String attNes) {
        this.attNes = attNes;
    }

    /**
     * For isInput, isF and isOld the accessors drop the is prefix, so bean introspection sees
     * properties named input, f and old, while any mapper that reads fields directly uses the
     * field names isInput, isF and isOld.
     */
    private boolean isInput;
    private boolean isF;
    private boolean isOld;
    private String createUser;
    private String createTime;
    private String lastResult;
    /**
     * Unlike lastResult, this is held as a primitive double that defaults to 0.0, so a missing
     * previous score reads as zero.
     */
    private double lastScore;
    private String detailId;
    /**
     * This is kept as a String rather than a boolean, as are isEmergency and hasFacilities below,
     * so any comparison must use the exact string values the supplier stores.
     */
    private String isVeto;

    private String companyId;
    private String isEmergency;
    private String hasFacilities;
    private String realTime;
    private String judgeYear;
    /**
     * This is typed Object, as are year, area, advice, refuseReason, isJudge, judgeScore and
     * judgeResult. Their getters return whatever was stored, so callers must check the runtime
     * type before casting. Under Java serialization each stored value must itself be serializable,
     * or writing the bean fails with NotSerializableException.
     */
    private Object companyName;
    private String historyId;
    private Object year;
    private Object area;
    private String checkType;
    private String attNes;

    private Object advice;
    private Object refuseReason;
    private Object isJudge;


    private String attachmentUrl;

    /**
     * Unlike totalScore and lastScore, this is untyped, so a judging score may be held as a number
     * or as a string depending on what was stored.
     */
    private Object judgeScore;
    private Object judgeResult;

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public boolean isOld() {
        return isOld;
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    public boolean isF() {
        return isF;
    }

    public void setF(boolean f) {
        isF = f;
    }

    public boolean isInput() {
        return isInput;
    }

    public void setInput(boolean input) {
        isInput = input;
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

    public double getLastScore() {
        return lastScore;
    }

    public void setLastScore(double lastScore) {
        this.lastScore = lastScore;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getLastResult() {
        return lastResult;
    }

    public void setLastResult(String lastResult) {
        this.lastResult = lastResult;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getCheckWay() {
        return checkWay;
    }

    public void setCheckWay(String checkWay) {
        this.checkWay = checkWay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getDetailRule() {
        return detailRule;
    }

    public void setDetailRule(String detailRule) {
        this.detailRule = detailRule;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsVeto() {
        return isVeto;
    }

    public void setIsVeto(String isVeto) {
        this.isVeto = isVeto;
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

    public Object getJudgeResult() {
        return judgeResult;
    }

    public void setJudgeResult(Object judgeResult) {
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

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public Object getYear() {
        return year;
    }

    public void setYear(Object year) {
        this.year = year;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public Object getIsJudge() {
        return isJudge;
    }

    public void setIsJudge(Object isJudge) {
        this.isJudge = isJudge;
    }
}
