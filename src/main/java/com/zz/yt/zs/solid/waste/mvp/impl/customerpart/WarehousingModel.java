/*
 * Fills in WarehousingStorageModel's getJsonArray by forwarding the raw parameter map, the cached
 * token and the commodity value to the service's getJsonArray endpoint. All setup and shared
 * requests are inherited.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;

import java.util.HashMap;

public class WarehousingModel extends WarehousingStorageModel<OperationWarehousingBean> {

    @Override
    public void getJsonArray(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<OperationWarehousingBean>> observer) {

        setSubscribe(service.getJsonArray(commodity,token, params), observer);
    }
}
