/*
 * Serializable holder for one check entry: fourteen String fields, two String lists and two
 * boolean flags, each with a plain getter and setter. Because it is Serializable, it can travel
 * through a Bundle, for example as the "entry" extra that the base activities read with
 * getSerializable. No constructor or validation exists, so every String and list starts as null
 * and both flags start as false until set.
 */
package com.zz.yt.zs.solid.waste.base;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields therefore changes it for already serialized data.
 */
public class CheckContentBean implements Serializable {
    private String checkId;
    private String checkItem;
    private String checkType;
    private String checkContent;
    private String evidence;
    private String result;
    private String rectify;
    private String rectifyRemark;
    private String file;
    private String id;
    private String checkItemId;
    private String rectifyState;
    private String opinion;
    private String submit;
    /**
     * getUrl and getUrlFile return the stored list reference itself, so changes made by a caller
     * are visible in this object.
     */
    private List<String> url;
    private List<String> urlFile;
    /**
     * Under JavaBeans naming, isNumber()/setNumber and isF()/setF expose properties named "number"
     * and "f", not "isNumber" and "isF".
     */
    private boolean isNumber, isF;

    public String getSubmit() {
        return submit;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getRectifyState() {
        return rectifyState;
    }

    public void setRectifyState(String rectifyState) {
        this.rectifyState = rectifyState;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(String checkItemId) {
        this.checkItemId = checkItemId;
    }

    public boolean isNumber() {
        return isNumber;
    }

    public void setNumber(boolean number) {
        isNumber = number;
    }

    public List<String> getUrlFile() {
        return urlFile;
    }

    public void setUrlFile(List<String> urlFile) {
        this.urlFile = urlFile;
    }

    public List<String> getUrl() {
        return url;
    }

    public boolean isF() {
        return isF;
    }

    public void setF(boolean f) {
        isF = f;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getCheckItem() {
        return checkItem;
    }

    public void setCheckItem(String checkItem) {
        this.checkItem = checkItem;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getEvidence() {
        return evidence;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public String getRectify() {
        return rectify;
    }

    public void setRectify(String rectify) {
        this.rectify = rectify;
    }

    public String getRectifyRemark() {
        return rectifyRemark;
    }

    public void setRectifyRemark(String rectifyRemark) {
        this.rectifyRemark = rectifyRemark;
    }
}
