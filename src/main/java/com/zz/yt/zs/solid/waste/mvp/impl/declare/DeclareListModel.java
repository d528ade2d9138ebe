/*
 * Requests one page of declaration records: onGetMenu adds the paging values to the caller's
 * filter map, serializes the whole map to a JSON body and sends it through the contract's
 * getDeclare call, handing the DataBean page to the observer via setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.declare;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeclareListModel extends BaseListMenuModel<DeclareBean, DeclareContract> {
    @Override
    protected DeclareContract getApi() {
        return getRetrofit().create(DeclareContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<DeclareBean>>> observer) {
        // These puts change the caller's own map and overwrite earlier paging values, so a reused
        // map keeps the last page sent.
        hashMap.put("currentPage", pageNumber);
        hashMap.put("pageSize", pageSize);
        // Gson writes every map entry as a JSON field in no fixed order, so page 2 of 10 gives a
        // body holding "currentPage":2 and "pageSize":10 beside any filters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(hashMap));
        setSubscribe(service.getDeclare(url, token, requestBody), observer);
    }
}
