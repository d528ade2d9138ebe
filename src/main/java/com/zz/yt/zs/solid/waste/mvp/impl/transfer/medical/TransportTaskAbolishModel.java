/*
 * Supports applying to abolish transport manifests through BaseProcessModel. onGetMenu fetches a
 * list of transport tasks that match the caller's map, and submission sends the abolition request.
 * Both calls use the service that getServer creates and the inherited token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.TransportTaskBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.TransportTaskAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 申请废止联单
 */
public class TransportTaskAbolishModel extends BaseProcessModel<List<TransportTaskBean>, TransportTaskAbolishContract> {

    @Override
    public void onGetMenu(String url, HashMap<String, Object> stringObjectHashMap, Observer<BaseEntrie<List<TransportTaskBean>>> observer) {
        // The lookup map is converted to a request body, while submission below passes its map to
        // the service unconverted.
        setSubscribe(service.getTransportTask(url, token, RequestBodyUtil.mapToRequestBody(stringObjectHashMap)), observer);
    }

    @Override
    protected TransportTaskAbolishContract getServer() {
        return getRetrofit().create(TransportTaskAbolishContract.class);
    }

    @Override
    public void submission(String url, HashMap<String, Object> map, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.submission(url, token, map), observer);
    }
}
