/*
 * Loads pages of transport tasks. onGetMenu adds the paging keys to the caller's map and
 * subscribes the observer to getTransportTask on the service that getApi builds, passing the URL
 * and the inherited token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportTaskBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.TransportTaskContract;

import java.util.HashMap;

/**
 * 我的任务
 */
public class TransportTaskModel extends BaseListMenuModel<TransportTaskBean, TransportTaskContract> {

    @Override
    protected TransportTaskContract getApi() {
        return getRetrofit().create(TransportTaskContract.class);
    }


    @Override
    public void onGetMenu(String url, int currentPage, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<TransportTaskBean>>> observer) {
        hashMap.put("currentPage", currentPage);
        hashMap.put("pageSize", pageSize);
        // The map is passed as it is, not converted with RequestBodyUtil as TransportTaskListModel
        // does.
        setSubscribe(service.getTransportTask(url, token, hashMap), observer);
    }
}
