/*
 * Retrieves operation deposit records through OtherWarehousingAbolishContract, whose proxy
 * getServer builds. onGetMenu converts the unchanged parameter map with RequestBodyUtil and posts
 * it to getWasteProduceOut with the inherited token and commodity value.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.OtherWarehousingAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class OtherWarehousingAbolishModel extends BaseProcessModel<DataBean<OperationDepositBean>, OtherWarehousingAbolishContract> {

    @Override
    protected OtherWarehousingAbolishContract getServer() {
        return getRetrofit().create(OtherWarehousingAbolishContract.class);
    }

    @Override
    public void onGetMenu(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<DataBean<OperationDepositBean>>> observer) {
        // No paging or filter keys are added here; the request holds only what the caller put in
        // the map.
        setSubscribe(service.getWasteProduceOut(commodity,token, RequestBodyUtil.mapToRequestBody(params)), observer);
    }
}
