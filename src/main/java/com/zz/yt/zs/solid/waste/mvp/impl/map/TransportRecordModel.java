/*
 * Loads one page of transport records. The list-menu base provides the service, the token and the
 * subscription. This class builds its service from TransportRecordContract and sends the paged
 * filter map as a JSON body.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.map;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportRecordBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.map.TransportRecordContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TransportRecordModel extends BaseListMenuModel<TransportRecordBean, TransportRecordContract> {

    @Override
    protected TransportRecordContract getApi() {
        return getRetrofit().create(TransportRecordContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageIndex, int pageSize, HashMap<String, Object> objectHashMap,
                          Observer<BaseEntrie<DataBean<TransportRecordBean>>> observer) {
        // Paging keys are written into the caller's map, replacing any earlier values and staying
        // in the map after the call.
        objectHashMap.put("currentPage", pageIndex);
        objectHashMap.put("pageSize", pageSize);
        // Gson serialises the whole map, so with pageIndex 2, pageSize 10 and no other keys, the
        // body holds currentPage 2 and pageSize 10, sent as UTF-8 JSON.
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(objectHashMap));
        setSubscribe(service.getTransportRecord(url,token,requestBody),observer);
    }
}
