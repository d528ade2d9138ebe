/*
 * Pages through CompanyDateBean records: each getStorage call adds paging keys to the caller's
 * filter map, serializes it to JSON and posts it with the access token. The service and token are
 * read once in the constructor, so a token saved afterwards is not seen by an existing instance.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.assessment;

import com.google.gson.Gson;
import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.AssessmentEnterpriseContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AssessmentEnterpriseModel extends RetrofitT implements AssessmentEnterpriseContract.Model {

    private AssessmentEnterpriseContract.Service service;
    private String token;

    public AssessmentEnterpriseModel() {
        // When no Retrofit instance is available, both fields stay null.
        if (getRetrofit() != null) {
            service = getRetrofit().create(AssessmentEnterpriseContract.Service.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void stopRequest() {

    }

    @Override
    public void getStorage(String url, int currentPage, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<CompanyDateBean>>> observer) {
        // Writes into the caller's map, overwriting any existing currentPage and pageSize keys;
        // for example page 2 with size 10 sends "currentPage":2 and "pageSize":10 alongside the
        // filters.
        map.put("currentPage", currentPage);//当前第几页
        map.put("pageSize", pageSize);// 每页多少个
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        Gson gson = new Gson();
        String sectionStr = gson.toJson(map);
        RequestBody body = RequestBody.create(mediaType, sectionStr);
        setSubscribe(service.getStorage(url, token, body), observer);
    }
}
