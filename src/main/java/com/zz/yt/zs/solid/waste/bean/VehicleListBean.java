/*
 * Holds one vehicle entry that is read through four getters only, and with no setters its private
 * fields can be filled only by reflection or deserialization.
 */
package com.zz.yt.zs.solid.waste.bean;

import java.io.Serializable;

/**
 * 车辆，code 为车牌号
 */
public class VehicleListBean implements Serializable {

    private String code;
    private String companyNane;
    private String type;
    private String wasteTypeAllowed;

    public String getCode() {
        return code;
    }

    public String getCompanyNane() {
        return companyNane;
    }

    public String getType() {
        return type;
    }

    public String getWasteTypeAllowed() {
        return wasteTypeAllowed;
    }
}
