/*
 * Supplies WarehousingStorageModel's getJsonArray step by sending the parameter map unchanged,
 * with the cached token and commodity value, to getOperationWarehousing. Everything else,
 * including the service setup, is inherited.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;

import java.util.HashMap;

public class BusinessWarehousingModel extends WarehousingStorageModel<OperationWarehousingBean> {

    @Override
    public void getJsonArray(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<OperationWarehousingBean>> observer) {
        setSubscribe(service.getOperationWarehousing(commodity,token, params), observer);
    }
}
