/*
 * Requests operation deposit records through OperationStorageAbolishContract. getServer creates
 * that proxy from the shared Retrofit instance. onGetMenu turns the parameter map into a body and
 * calls getWasteProduceOut with the inherited token and commodity value, reporting to the
 * observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.OperationStorageAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class OperationStorageAbolishModel extends BaseProcessModel<DataBean<OperationDepositBean>, OperationStorageAbolishContract> {
    @Override
    protected OperationStorageAbolishContract getServer() {
        return getRetrofit().create(OperationStorageAbolishContract.class);
    }

    @Override
    public void onGetMenu(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<DataBean<OperationDepositBean>>> observer) {
        // The map is sent as given and nothing is added to it, so any paging must come from the
        // caller.
        setSubscribe(service.getWasteProduceOut(commodity,token, RequestBodyUtil.mapToRequestBody(params)), observer);
    }
}
