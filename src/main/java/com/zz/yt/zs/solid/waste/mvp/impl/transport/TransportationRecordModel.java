/*
 * Requests one page of transportation records. Paging values are added to the caller's filter map,
 * the map is serialised to JSON with Gson, and the body is posted through the inherited service
 * with the token. The observer gets a DataBean of TransportationRecordBean.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transport;

import com.google.gson.Gson;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportationRecordBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.TransportationRecordContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TransportationRecordModel extends BaseListMenuModel<TransportationRecordBean,
        TransportationRecordContract> {

    @Override
    protected TransportationRecordContract getApi() {
        return getRetrofit().create(TransportationRecordContract.class);
    }

    @Override
    public void onGetMenu(String back, int page, int pageSize, HashMap<String, Object> menu, Observer<BaseEntrie<DataBean<TransportationRecordBean>>> observer) {
        // These puts change the caller's map in place, replacing earlier paging entries, so a
        // reused map carries the latest page and size into later requests.
        menu.put("currentPage", page);
        menu.put("pageSize", pageSize);
        Gson gson = new Gson();
        // The JSON body holds the filters plus paging; page 1 with size 20 sends "currentPage":1
        // and "pageSize":20 among the other keys.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(menu));
        setSubscribe(
                service.getStorage(back, token, requestBody),
                observer);
    }

}
