/*
 * Submits an outbound record for one waste inventory item. getParam converts bundleData into a
 * request map using the operate_waste_produce_out mapping, then overrides total with the entered
 * currentWeight and username with deliveryUser. The item's own total is supplied as the maximum
 * value, and the keys/titles arrays describe the item's display fields.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import com.pelnobex.android.jar.createdata.FromBeanChangeData;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseWasteOutFragment;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInventoryBean;

import java.util.Map;

public class WasteProduceOutFragment extends BaseWasteOutFragment<WasteProduceInventoryBean> {

    @Override
    protected Map<?, ?> getParam() {
        // The raw Map type lets the put calls below add values to the converted map.
        Map param = new FromBeanChangeData<WasteProduceInventoryBean>(bundleData, getContext(), R.array.operate_waste_produce_out).getCurrentData();
        param.put("total", currentWeight);
        param.put("username", deliveryUser);
        return param;
    }

    @Override
    protected double getMaxValue() {
        // The item's stored total serves as the upper bound reported to the base class for the
        // outbound weight.
        return bundleData.getTotal();
    }

    @Override
    protected int getKeysId() {
        return R.array.waste_produce_inventory_keys;
    }

    @Override
    protected int getTitlesId() {
        return R.array.waste_produce_inventory_titles;
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteProduceOut/save";
    }
}
