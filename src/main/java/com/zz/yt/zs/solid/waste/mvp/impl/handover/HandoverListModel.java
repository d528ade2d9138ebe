/*
 * Loads one page of handover records. The list-menu base class supplies the service, the token and
 * the subscription helper. This class builds its service from HandoverListContract and turns the
 * caller's filter map plus paging values into a request body.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.handover;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.handover.HandoverListContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class HandoverListModel extends BaseListMenuModel<HandoverBean, HandoverListContract> {

    @Override
    protected HandoverListContract getApi() {
        return getRetrofit().create(HandoverListContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageIndex, int pageSize, HashMap<String, Object> objectHashMap,
                          Observer<BaseEntrie<DataBean<HandoverBean>>> observer) {
        // Paging keys are written into the caller's own map, so they replace any existing
        // currentPage or pageSize entries and stay in that map after the call returns.
        objectHashMap.put("currentPage", pageIndex);
        objectHashMap.put("pageSize", pageSize);
        // The whole map, paging included, is converted by RequestBodyUtil and sent with the token
        // to the given url; the observer receives a DataBean page of HandoverBean.
        setSubscribe(service.getHandover(url,token,RequestBodyUtil.mapToRequestBody(objectHashMap)),observer);
    }

}
