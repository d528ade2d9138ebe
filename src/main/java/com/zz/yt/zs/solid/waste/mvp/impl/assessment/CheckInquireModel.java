package com.zz.yt.zs.solid.waste.mvp.impl.assessment;

import com.google.gson.Gson;
import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.CheckInquireContract;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CheckInquireModel extends RetrofitT implements CheckInquireContract.Model {

    private CheckInquireContract.Service service;
    private String token;

    /**
     * The token is read once, here; without Retrofit, service and token stay null.
     */
    public CheckInquireModel() {
        if (getRetrofit() != null) {
            service = getRetrofit().create(CheckInquireContract.Service.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void stopRequest() {

    }

    /**
     * The callers pass the page first and the page size second. The search text is the assessment
     * batch number; an empty one is left out, so every batch is listed.
     */
    @Override
    public void getStorage(String url, int currentPage, int pageSize, String batchNo, Observer<BaseEntrie<DataBean<CompanyDateBean>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);//当前第几页
        map.put("pageSize", pageSize);// 每页多少个
        if (batchNo != null && !batchNo.isEmpty()) {
            map.put("batchNo", batchNo);//考核批次号
        }
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        Gson gson = new Gson();
        String sectionStr = gson.toJson(map);
        RequestBody body = RequestBody.create(mediaType, sectionStr);
        setSubscribe(service.getStorage(url, token, body), observer);
    }
}
