/*
 * Holds environment figures; the two rate getters scale the stored fraction to a percent, while
 * the setters store it raw.
 */
package com.zz.yt.zs.solid.waste.bean;

public class EnvironmentBean {

    private double majorCompanyRate;
    private double manageCompanyRate;
    private int normalCompanyCount;
    private double outputStandard;

    public double getMajorCompanyRate() {
        return majorCompanyRate * 100;//比例换算为百分数
    }

    public void setMajorCompanyRate(double majorCompanyRate) {
        this.majorCompanyRate = majorCompanyRate;
    }

    public double getManageCompanyRate() {
        // Same scaling as the major rate: after setManageCompanyRate(0.25) this returns 25.0, and
        // passing a getter result back to the setter multiplies it by 100 again.
        return manageCompanyRate * 100;
    }

    public void setManageCompanyRate(double manageCompanyRate) {
        this.manageCompanyRate = manageCompanyRate;
    }

    public int getNormalCompanyCount() {
        return normalCompanyCount;
    }

    public void setNormalCompanyCount(int normalCompanyCount) {
        this.normalCompanyCount = normalCompanyCount;
    }

    public double getOutputStandard() {
        return outputStandard;
    }

    public void setOutputStandard(double outputStandard) {
        this.outputStandard = outputStandard;
    }
}
