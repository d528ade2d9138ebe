/*
 * Adds only a read-only collect time to the bill fields it inherits.
 */
package com.zz.yt.zs.solid.waste.bean;

/**
 * 处置单位待确认的医废联单；确认页按 HospitalWasteBillBean 读取它
 */
public class HospitalWasteBillCompanyBean extends HospitalWasteBillBean {

    private String collectTime;

    public String getCollectTime() {
        return collectTime;
    }
}
