/*
 * Submits handover data. The process base class holds the service built here from
 * HandoverContract, together with the token. submissionBody forwards a caller-supplied field map
 * to that service and routes the reply to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.handover;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.handover.HandoverContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class HandoverModel extends BaseProcessModel<HandoverBean, HandoverContract> {

    @Override
    protected HandoverContract getServer() {
        return getRetrofit().create(HandoverContract.class);
    }


    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<HandoverBean>> observer) {

    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer) {
        // The caller's map is converted to a request body unchanged, and the observer is
        // subscribed to the reply, whose payload is typed only as Object.
        setSubscribe(service.submissionBody(url,token,RequestBodyUtil.mapToRequestBody(objectHashMap)),observer);
    }


}
