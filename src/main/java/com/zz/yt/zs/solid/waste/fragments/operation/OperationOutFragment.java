/*
 * Handles the stock-out step for one OperationDepositBean on top of BaseWasteOutFragment, which
 * supplies bundleData, currentWeight and the delivery-user field. performDone requires a non-blank
 * name before showDialog; getParam turns the bean into a map through the operate_operation_out
 * array and adds the chosen weight and that name; getUrl names the endpoint.
 */
package com.zz.yt.zs.solid.waste.fragments.operation;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.createdata.FromBeanChangeData;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseWasteOutFragment;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;

import java.util.Map;

public class OperationOutFragment extends BaseWasteOutFragment<OperationDepositBean> {

    @Override
    protected Map<?, ?> getParam() {
        Map<String, Object> currentData = new FromBeanChangeData<>(bundleData, getContext(), R.array.operate_operation_out).getCurrentData();
        currentData.put("wasteWeight", currentWeight);
        currentData.put("createUser", deliveryUser);
        return currentData;
    }

    @Override
    protected void performDone() {
        String trim = etDeliveryUser.getText().toString().trim();
        // Whitespace-only input counts as empty; deliveryUser is set only once a name passes, and
        // getParam reads it later.
        if (trim.isEmpty()){
            ToastUtils.showShort("请填入出库人");
            return;
        }else{
            deliveryUser = trim;
        }
        showDialog();
    }

    @Override
    protected double getMaxValue() {
        // Upper bound reported to the base class: the weight recorded on the bean.
        return bundleData.getWasteWeight();
    }

    @Override
    protected int getKeysId() {
        return R.array.operation_deposit_keys;
    }

    @Override
    protected int getTitlesId() {
        return R.array.operation_deposit_titles;
    }

    @Override
    protected String getUrl() {
        return "/api-web/wasteBusinessInventory/out";
    }
}
