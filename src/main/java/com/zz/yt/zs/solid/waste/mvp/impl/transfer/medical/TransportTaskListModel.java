/*
 * Loads pages of transport tasks as medical transfer records. onGetMenu adds currentPage and
 * pageSize to the caller's map and converts the map with RequestBodyUtil. It then subscribes the
 * observer to getTransportTask on the service that getApi creates, passing the URL and the
 * inherited token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.TransportTaskListContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class TransportTaskListModel extends BaseListMenuModel<MedicalTransferBean, TransportTaskListContract> {
    @Override
    protected TransportTaskListContract getApi() {
        return getRetrofit().create(TransportTaskListContract.class);
    }


    @Override
    public void onGetMenu(String url, int currentPage, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<MedicalTransferBean>>> observer) {
        // Any paging values the caller set are replaced, and the map is changed in place.
        hashMap.put("currentPage", currentPage);
        hashMap.put("pageSize", pageSize);
        setSubscribe(service.getTransportTask(url, token, RequestBodyUtil.mapToRequestBody(hashMap)), observer);
    }
}
