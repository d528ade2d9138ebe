/*
 * Supplies getJsonArray by passing the raw parameter map, the cached token and the commodity value
 * to getOperationWarehousing. Construction, the token and the other requests come from
 * WarehousingStorageModel.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;

import java.util.HashMap;

public class AddOtherWarehousingModel extends WarehousingStorageModel<OperationWarehousingBean> {

    @Override
    public void getJsonArray(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<OperationWarehousingBean>> observer) {
        setSubscribe(service.getOperationWarehousing(commodity,token, params), observer);
    }
}
