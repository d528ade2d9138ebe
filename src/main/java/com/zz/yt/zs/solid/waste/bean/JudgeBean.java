/*
 * Assessment result that can only be written: every field has a setter and none has a getter. The
 * values set on it can therefore be read back only by something that reads fields directly, not
 * through this class. judgeScore is a string, so any score format passes unchecked.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 考核评定
 */
public class JudgeBean {

    private String companyId;
    private String companyName;
    private String createUser;
    private String judgeScore;
    private String batchNo;
    private String judgeResult;
    private String checkType;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setJudgeScore(String judgeScore) {
        this.judgeScore = judgeScore;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setJudgeResult(String judgeResult) {
        this.judgeResult = judgeResult;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }
}
