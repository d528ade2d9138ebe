/*
 * Loads pages of waste handover records. onGetMenu adds currentPage and pageSize to the caller's
 * map and turns the map into a request body with RequestBodyUtil. It then subscribes the observer
 * to the getHandover call, with the URL and the inherited token, on the service that getApi
 * creates.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transfer;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.TransferTransportListContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class TransferTransportListModel extends BaseListMenuModel<WasteProduceOutBean, TransferTransportListContract> {
    @Override
    protected TransferTransportListContract getApi() {
        return getRetrofit().create(TransferTransportListContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> stringObjectHashMap, Observer<BaseEntrie<DataBean<WasteProduceOutBean>>> observer) {
        // Existing paging entries in the map are replaced, and the caller sees the added keys
        // after the call.
        stringObjectHashMap.put("currentPage", pageNumber);
        stringObjectHashMap.put("pageSize", pageSize);
        setSubscribe(service.getHandover(url, token, RequestBodyUtil.mapToRequestBody(stringObjectHashMap)), observer);
    }
}
