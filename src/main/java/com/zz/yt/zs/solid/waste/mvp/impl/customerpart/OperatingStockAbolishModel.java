/*
 * Fetches a data page of operation deposit records. getServer builds an
 * OperatingStockAbolishContract proxy. onGetMenu converts the caller's parameters with
 * RequestBodyUtil and sends them, with the inherited token and commodity value, to
 * getWasteProduceOut.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.OperatingStockAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class OperatingStockAbolishModel extends BaseProcessModel<DataBean<OperationDepositBean>, OperatingStockAbolishContract> {
    @Override
    protected OperatingStockAbolishContract getServer() {
        return getRetrofit().create(OperatingStockAbolishContract.class);
    }

    @Override
    public void onGetMenu(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<DataBean<OperationDepositBean>>> observer) {
        // Unlike the list models, paging values are not added here; the map is sent exactly as
        // passed.
        setSubscribe(service.getWasteProduceOut(commodity,token, RequestBodyUtil.mapToRequestBody(params)), observer);
    }
}
