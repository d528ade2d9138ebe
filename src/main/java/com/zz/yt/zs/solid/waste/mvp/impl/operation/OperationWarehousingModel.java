/*
 * Backs the stock-in (warehousing) screen with four calls on one Retrofit service. The calls are a
 * paged storage list filtered by company, a single-bill lookup by code, the full waste list, and
 * submission of a warehousing record. The constructor builds the service and reads the access
 * token once, and every call sends that token. Results reach the caller only through the Observer
 * given to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.operation;

import com.google.gson.Gson;
import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.operation.OperationWarehousingContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 入库 model层
 */
public class OperationWarehousingModel extends RetrofitT implements OperationWarehousingContract.Model {

    private String token;
    private OperationWarehousingContract.Service service;

    public OperationWarehousingModel() {
        if (getRetrofit() != null) {
            service = getRetrofit().create(OperationWarehousingContract.Service.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void getStorage(String urlAddress, String companyId, int currentPage, int pageSize, Observer<BaseEntrie<DataBean<OperationWarehousingBean>>> observer) {
        // A fresh map is built here instead of taking one from the caller, so the body holds only
        // companyId and the two paging fields.
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(map));

        setSubscribe(service.getStorage(urlAddress, token, body), observer);
    }


    @Override
    public void byBill(String urlAddress, String billCode, Observer<BaseEntrie<OperationWarehousingBean>> observer) {
        // The bill code is added as a final path segment as it stands, e.g. urlAddress "a/b" with
        // billCode "X1" requests "a/b/X1".
        setSubscribe(service.byBill(urlAddress + "/" + billCode, token), observer);
    }

    @Override
    public void wasteAll(Observer<BaseEntrie<List<JointBean>>> observer) {
        setSubscribe(service.wasteAll(token), observer);
    }


    @Override
    public void warehousing(String urlAddress, String jsonString, Observer<BaseEntrie<Object>> observer) {
        // jsonString becomes the body unchanged, so the caller must pass JSON that is already
        // serialized.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonString);
        setSubscribe(service.warehousing(urlAddress, token, body), observer);
    }

    @Override
    public void stopRequest() {

    }
}
