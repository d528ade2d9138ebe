/*
 * Loads pages of new transport tasks. onGetMenu adds the paging keys to the caller's map and
 * subscribes the observer to getTransportTask on the service that getApi builds.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportNewTaskBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.TransportNewTaskContract;

import java.util.HashMap;

/**
 * 我的任务
 */
public class TransportNewTaskModel extends BaseListMenuModel<TransportNewTaskBean, TransportNewTaskContract> {
    @Override
    protected TransportNewTaskContract getApi() {
        return getRetrofit().create(TransportNewTaskContract.class);
    }

    @Override
    public void onGetMenu(String url, int currentPage, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<TransportNewTaskBean>>> observer) {
        hashMap.put("currentPage", currentPage);
        hashMap.put("pageSize", pageSize);
        // The map goes to the service as it is, not through RequestBodyUtil as in
        // TransportTaskListModel, so its encoding depends on how the contract declares this
        // parameter.
        setSubscribe(service.getTransportTask(url, token, hashMap), observer);
    }
}
