/*
 * Reuses WarehousingStorageModel to load a warehousing record when starting a transfer abolition.
 * getJsonArray passes the action URL, the inherited token and the caller's map directly to the
 * service's getOperationWarehousing call.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transfer;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;

import java.util.HashMap;

/**
 * 发起转运废止
 */
public class TransferTransportAbolishModel extends WarehousingStorageModel<OperationWarehousingBean> {


    @Override
    public void getJsonArray(String act, HashMap<String, Object> stringObjectHashMap, Observer<BaseEntrie<OperationWarehousingBean>> observer) {
        setSubscribe(service.getOperationWarehousing(act, token, stringObjectHashMap), observer);
    }


}
