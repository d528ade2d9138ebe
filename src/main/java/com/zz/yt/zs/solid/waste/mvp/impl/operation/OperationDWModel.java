/*
 * Requests pages of temporary-storage warehouse deposit records. The constructor creates the
 * Retrofit service and reads the access token once. getStorage then adds the paging keys to the
 * caller's map and serializes the map to JSON with Gson. It subscribes the observer to the
 * service's getStorage call, which sends the URL and the token with that body.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.operation;

import com.google.gson.Gson;
import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.operation.OperationDWContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 暂存仓库
 */
public class OperationDWModel extends RetrofitT implements OperationDWContract.Model {

    private OperationDWContract.Service service;
    private String token;

    public OperationDWModel() {
        // getStorage needs the service assigned here; if getRetrofit returns null, neither field
        // is set.
        if (getRetrofit() != null) {
            service = getRetrofit().create(OperationDWContract.Service.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }


    @Override
    public void getStorage(String urlAddress, int currentPage, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<OperationDepositBean>>> observer) {
        hashMap.put("currentPage", currentPage);
        hashMap.put("pageSize", pageSize);
        // A new Gson is built on each call; the body is the whole caller map, including the paging
        // keys just added.
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(hashMap));
        setSubscribe(service.getStorage(urlAddress, token, body), observer);
    }


    @Override
    public void stopRequest() {

    }
}
