/*
 * Read-only vehicle record for a plate picker, carrying the transport number, bill code and driver
 * contact with it.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 车辆信息（车牌选择）
 */
public class CarBean implements IPickerViewData {

    private String id;
    private String plate;
    private String transportNo;
    private String billCode;
    private String driverName;
    private String driverPhone;

    public String getId() {
        return id;
    }

    public String getPlate() {
        return plate;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * The picker shows only the plate, so two records with the same plate look alike in the list;
     * only the selected object, not the text shown, tells them apart.
     */
    @Override
    public String getPickerViewText() {
        return plate;
    }
}
