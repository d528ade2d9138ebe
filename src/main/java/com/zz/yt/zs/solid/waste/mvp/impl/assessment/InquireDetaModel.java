/*
 * Pages through CheckSmallBean records of one batch: each getStorage call builds a fresh map from
 * batchNo, the paging values and supName, posts it as JSON with the access token read at
 * construction, and hands the DataBean result to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.assessment;

import com.google.gson.Gson;
import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.InquireDetaContract;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InquireDetaModel extends RetrofitT implements InquireDetaContract.Model {

    private InquireDetaContract.Service service;
    private String token;

    public InquireDetaModel() {
        // Without a Retrofit instance, service and token stay null.
        if (getRetrofit() != null) {
            service = getRetrofit().create(InquireDetaContract.Service.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void stopRequest() {

    }

    @Override
    public void getStorage(String url, String batchNo, int currentPage, int pageSize, String supName, Observer<BaseEntrie<DataBean<CheckSmallBean>>> observer) {
        // A new map on each call keeps no state between pages.
        Map<String, Object> map = new HashMap<>();
        map.put("batchNo", batchNo);//总批次
        map.put("currentPage", currentPage);//当前第几页
        map.put("pageSize", pageSize);// 每页多少个
        // Gson omits null values by default, so a null supName or batchNo leaves that key out; for
        // example batch B1, page 1, size 20 and null supName sends only batchNo, currentPage and
        // pageSize.
        map.put("supName", supName);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        Gson gson = new Gson();
        String sectionStr = gson.toJson(map);
        RequestBody body = RequestBody.create(mediaType, sectionStr);
        setSubscribe(service.getStorage(url, token, body), observer);
    }
}
