/*
 * Sends the assessment calls through a Retrofit CheckContract.Service, each with the access token
 * read when the model is built. Paged lists and submissions go out as UTF-8 JSON bodies, while the
 * small-item request carries its parameters in the URL. Each call hands the service's response and
 * the caller's observer to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.assessment;

import com.google.gson.Gson;
import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.CheckBigBean;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.CheckContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CheckModel extends RetrofitT implements CheckContract.Model {

    /**
     * One shared media type for every JSON body this model sends.
     */
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private CheckContract.Service service;
    private String token;

    /**
     * The token is read once, here; without Retrofit, service and token stay null.
     */
    public CheckModel() {
        // The service and the token are set only when Retrofit exists, and the token is not read
        // again if it changes later.
        if (getRetrofit() != null) {
            service = getRetrofit().create(CheckContract.Service.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void stopRequest() {

    }

    /**
     * 考核大项（分页）
     */
    @Override
    public void getCheckBig(int currentPage, int pageSize, Observer<BaseEntrie<DataBean<CheckBigBean>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);//当前第几页
        map.put("pageSize", pageSize);// 每页多少个
        // For example page 1 with size 10 is sent as a JSON object with currentPage 1 and pageSize
        // 10.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
        setSubscribe(service.getCheckBig(token, body), observer);
    }

    /**
     * 考核小项及该企业的历史得分。The call sends no body, so the company and the check type go
     * into the query string.
     */
    @Override
    public void getCheckSmall(String urls, String companyId, String checkType, Observer<BaseEntrie<List<CheckSmallBean>>> observer) {
        // Values are joined as given, for example urls "/check", companyId "7" and checkType "2"
        // give "/check?companyId=7&checkType=2".
        String url = urls + "?companyId=" + companyId + "&checkType=" + checkType;
        setSubscribe(service.getCheckSmall(url, token), observer);
    }

    /**
     * 提交考核结果，entity 为 JSON 文本
     */
    @Override
    public void putJudge(String entity, Observer<BaseEntrie<Object>> observer) {
        // entity is sent as it is, so the caller must pass text that is already valid JSON.
        RequestBody body = RequestBody.create(JSON, entity);
        setSubscribe(service.putJudge(token, body), observer);
    }

    /**
     * 批量提交各小项得分，entity 为 JSON 文本；返回的批次号在 batchNo 中
     */
    @Override
    public void putWaste(String entity, Observer<BaseEntrie<Map<Object, Object>>> observer) {
        RequestBody body = RequestBody.create(JSON, entity);
        setSubscribe(service.putWaste(token, body), observer);
    }
}
