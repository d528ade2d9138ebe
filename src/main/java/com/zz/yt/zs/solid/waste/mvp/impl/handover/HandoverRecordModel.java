/*
 * Fetches handover records as a DataBean page through the process base class, using the service
 * created from HandoverRecordContract and the token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.handover;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.handover.HandoverRecordContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class HandoverRecordModel extends BaseProcessModel<DataBean<HandoverBean>, HandoverRecordContract> {

    @Override
    protected HandoverRecordContract getServer() {
        return getRetrofit().create(HandoverRecordContract.class);
    }


    @Override
    public void onGetMenu(String url, HashMap<String, Object> map,
                          Observer<BaseEntrie<DataBean<HandoverBean>>> observer) {
        // The map is sent unchanged through getWasteProduceOut to the given url; unlike the list
        // models, no currentPage or pageSize keys are added here.
        setSubscribe(service.getWasteProduceOut(url, token, RequestBodyUtil.mapToRequestBody(map)), observer);
    }

}
