/*
 * Holds one on-site photo record as a plain bean of string fields, each read and written through
 * its own getter and setter with no checks. Every field starts as an empty string except type,
 * which starts as "1". The no-argument constructor then fills createTime from TimeT.newTime().
 */
package com.zz.yt.zs.solid.waste.bean;

import com.pelnobex.android.jar.tool.TimeT;

/**
 * 现场拍照
 */

public class LivePhotosBean {

    /**
     * Because of the empty-string defaults, a getter returns "" rather than null for any field
     * never set, though a setter will still store null if it is passed one.
     */
    private String address = "";  //地址

    private String createTime = ""; //创建时间

    private String lawNumber = ""; //执法单号(调查单号或巡查单号)

    private String lawPerosn = ""; //执法人

    private String photographer = ""; //拍照人

    private String pictrues = "";  //图片路径

    private String problem = ""; //问题说明

    private String sarty = "";  //企业/当事人

    private String shootingTime =  ""; //拍摄时间

    private String type = "1"; //类型

    private String updateBy =  ""; //更新人

    public LivePhotosBean() {
        // Runs after the field initializers, so it replaces the empty default; a later
        // setCreateTime call can still overwrite it.
        this.createTime = TimeT.newTime();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLawNumber() {
        return lawNumber;
    }

    public void setLawNumber(String lawNumber) {
        this.lawNumber = lawNumber;
    }

    public String getLawPerosn() {
        return lawPerosn;
    }

    public void setLawPerosn(String lawPerosn) {
        this.lawPerosn = lawPerosn;
    }

    public String getPhotographer() {
        return photographer;
    }

    public void setPhotographer(String photographer) {
        this.photographer = photographer;
    }

    public String getPictrues() {
        return pictrues;
    }

    /**
     * Stores the picture value as one string exactly as given; the bean neither splits nor checks
     * it.
     */
    public void setPictrues(String pictrues) {
        this.pictrues = pictrues;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getSarty() {
        return sarty;
    }

    public void setSarty(String sarty) {
        this.sarty = sarty;
    }

    public String getShootingTime() {
        return shootingTime;
    }

    public void setShootingTime(String shootingTime) {
        this.shootingTime = shootingTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}
