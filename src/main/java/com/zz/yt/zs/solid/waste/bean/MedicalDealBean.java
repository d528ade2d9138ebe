/*
 * Describes one disposal company by name and id, and lets it appear as an option in a picker
 * through IPickerViewData.
 */
package com.zz.yt.zs.solid.waste.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 医废处置公司
 */

public class MedicalDealBean implements IPickerViewData {

    private String dealComName;
    private String dealComId;

    public String getDealComName() {
        return dealComName;
    }

    public void setDealComName(String dealComName) {
        this.dealComName = dealComName;
    }

    public String getDealComId() {
        return dealComId;
    }

    public void setDealComId(String dealComId) {
        this.dealComId = dealComId;
    }

    /**
     * The picker shows only the name, which is null if setDealComName was never called.
     */
    @Override
    public String getPickerViewText() {
        return dealComName;
    }
}
