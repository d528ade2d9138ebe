/*
 * Carries four counts and four rates as plain ints and doubles with direct getters and setters.
 * The rates are stored separately from the counts and are never computed from them here. Unlike
 * EnvironmentBean's rate getters, these return the stored value unscaled.
 */
package com.zz.yt.zs.solid.waste.bean;

public class EnterprisesNumberBean {

    private int hospitalCount;
    private int manageCount;
    private int productCount;
    private int transportCount;
    /**
     * Each rate reads 0.0 and each count 0 until set, so an unfilled bean cannot be told apart
     * from one reporting zeros.
     */
    private double hospitalRate;
    private double manageRate;
    private double productRate;
    private double transportRate;

    public int getHospitalCount() {
        return hospitalCount;
    }

    public void setHospitalCount(int hospitalCount) {
        this.hospitalCount = hospitalCount;
    }

    public int getManageCount() {
        return manageCount;
    }

    public void setManageCount(int manageCount) {
        this.manageCount = manageCount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public int getTransportCount() {
        return transportCount;
    }

    public void setTransportCount(int transportCount) {
        this.transportCount = transportCount;
    }

    public double getHospitalRate() {
        return hospitalRate;
    }

    public void setHospitalRate(double hospitalRate) {
        this.hospitalRate = hospitalRate;
    }

    public double getManageRate() {
        return manageRate;
    }

    public void setManageRate(double manageRate) {
        this.manageRate = manageRate;
    }

    public double getProductRate() {
        return productRate;
    }

    public void setProductRate(double productRate) {
        this.productRate = productRate;
    }

    public double getTransportRate() {
        return transportRate;
    }

    public void setTransportRate(double transportRate) {
        this.transportRate = transportRate;
    }
}
