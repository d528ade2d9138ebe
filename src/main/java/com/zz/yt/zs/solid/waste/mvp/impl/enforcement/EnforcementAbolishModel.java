/*
 * Sends enforcement abolish requests whose result is an untyped Object: onGetMenu and
 * submissionBody each turn the caller's map into a UTF-8 JSON body and post it through the
 * contract's getEnforcement call with the url and inherited token. The two methods build identical
 * requests from their arguments, and setSubscribe hands the BaseEntrie of Object to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.enforcement;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.mvp.contracts.enforcement.EnforcementAbolishContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The Object type parameter means the response is not bound to any bean class here.
 */
public class EnforcementAbolishModel extends BaseProcessModel<Object, EnforcementAbolishContract> {
    @Override
    protected EnforcementAbolishContract getServer() {
        return getRetrofit().create(EnforcementAbolishContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<Object>> observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(hashMap));
        setSubscribe(service.getEnforcement(url, token, requestBody), observer);
    }

    /**
     * Submission uses the same getEnforcement route and body building as onGetMenu, so only the
     * url and map the caller passes tell the two apart.
     */
    @Override
    public void submissionBody(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<Object>> observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(hashMap));
        setSubscribe(service.getEnforcement(url, token, requestBody), observer);
    }
}
