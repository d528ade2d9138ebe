/*
 * Requests pages of waste factory records: onGetMenu merges the page number and size into the
 * caller's filter map, serializes the result to a UTF-8 JSON body and posts it through
 * getWasteFactory with the url and inherited token, and setSubscribe passes the DataBean of
 * WasteFactoryBean page to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.factory;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteFactoryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.factory.WasteFactoryContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WasteFactoryModel extends BaseListMenuModel<WasteFactoryBean, WasteFactoryContract> {
    @Override
    protected WasteFactoryContract getApi() {
        return getRetrofit().create(WasteFactoryContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<WasteFactoryBean>>> observer) {
        // Gson writes the boxed ints as JSON numbers, so page 1 of size 10 gives "currentPage":1
        // and "pageSize":10 next to any caller filters.
        hashMap.put("currentPage", pageNumber);
        hashMap.put("pageSize", pageSize);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(hashMap));
        setSubscribe(service.getWasteFactory(url, token, requestBody), observer);
    }
}
