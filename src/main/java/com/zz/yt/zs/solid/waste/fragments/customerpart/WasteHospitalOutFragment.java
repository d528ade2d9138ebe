/*
 * Form that posts an outbound record for one hospital inventory item to the save endpoint. It
 * reads the request fields from bundleData and adds the entered weight and delivery person.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import com.pelnobex.android.jar.createdata.FromBeanChangeData;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseWasteOutFragment;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInventoryBean;

import java.util.Map;

public class WasteHospitalOutFragment extends BaseWasteOutFragment<WasteHospitalInventoryBean> {

    @Override
    protected Map<?, ?> getParam() {
        // A raw Map is used because a Map<?, ?> would not accept the puts below. The resource
        // array lists the fields copied from the bean.
        Map map = new FromBeanChangeData<WasteHospitalInventoryBean>(bundleData, getContext(), R.array.operate_waste_hospital_out)
                .getCurrentData();
        map.put("outWeight", currentWeight);
        map.put("outPerson", deliveryUser);
        return map;
    }

    @Override
    protected double getMaxValue() {
        // The upper bound for the entered weight is the item's current inventory weight.
        return bundleData.getInvWeight();
    }

    @Override
    protected int getKeysId() {
        return R.array.waste_hospital_inventory_keys;
    }

    @Override
    protected int getTitlesId() {
        return R.array.waste_hospital_inventory_titles;
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteHospitalOut/save";
    }
}
