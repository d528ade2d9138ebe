/*
 * Read-only user profile returned after login. It covers the token, the user, the role and the
 * user's company, plus settings such as bucket weights and the electronic and print options. There
 * are no setters, so values reach it only from outside the class. isDriver and queryStatus are
 * ints that default to 0, and every other field is a string that defaults to null.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 登录返回的用户信息
 */
public class LoginBean {

    private String auditStatus;
    /**
     * token_type and access_token keep their underscores in both field and getter names, so
     * renaming a field also changes the getter that callers use.
     */
    private String token_type;
    private String access_token;
    private String userId;
    private String username;
    private String roleCode;
    private int isDriver;
    private int queryStatus;
    private String memo;
    private String companyId;
    private String character;
    private String companyName;
    private String companyAddress;
    private String companyPeople;
    private String companyPhone;
    /**
     * Bucket weights are strings, so any arithmetic on them needs a parse, which can fail on empty
     * or non-numeric text.
     */
    private String bigBucketWeight;
    private String smallBucketWeight;
    private String electronic;
    private String print;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public int getIsDriver() {
        return isDriver;
    }

    public int getQueryStatus() {
        return queryStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCharacter() {
        return character;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyPeople() {
        return companyPeople;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getBigBucketWeight() {
        return bigBucketWeight;
    }

    public String getSmallBucketWeight() {
        return smallBucketWeight;
    }

    public String getElectronic() {
        return electronic;
    }

    public String getPrint() {
        return print;
    }
}
