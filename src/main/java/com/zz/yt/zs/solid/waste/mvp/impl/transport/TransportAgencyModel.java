/*
 * Requests one page of transport agency records. The paging values are merged into the caller's
 * filter map, Gson turns the map into JSON, and the body is posted through the inherited service
 * with the token. The observer receives the result as a DataBean of TransportAgencyBean.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transport;

import com.google.gson.Gson;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportAgencyBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.TransportAgencyContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TransportAgencyModel extends BaseListMenuModel<TransportAgencyBean,
        TransportAgencyContract> {

    @Override
    protected TransportAgencyContract getApi() {
        return getRetrofit().create(TransportAgencyContract.class);
    }

    @Override
    public void onGetMenu(String back, int page, int pageSize, HashMap<String, Object> menu,
                          Observer<BaseEntrie<DataBean<TransportAgencyBean>>> observer) {
        // These puts write into the caller's own map, so any existing currentPage or pageSize
        // entry is replaced and both keys stay in the map after the call.
        menu.put("currentPage", page);
        menu.put("pageSize", pageSize);
        Gson gson = new Gson();
        // The whole map is sent as UTF-8 JSON; for example, page 2 with size 10 adds
        // "currentPage":2 and "pageSize":10 next to the filter keys.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(menu));
        setSubscribe(
                service.getStorage(back, token, requestBody),
                observer);
    }
}
