/*
 * Turns a submission map into a JSON body and posts it through the Retrofit-built
 * ApprovalCommentContract service, passing the inherited token and the caller's observer on to
 * setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.assessment;

import com.google.gson.Gson;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.ApprovalCommentBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.ApprovalCommentContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 审批意见
 */
@SuppressWarnings("rawtypes")
public class ApprovalCommentModel extends BaseProcessModel<ApprovalCommentBean, ApprovalCommentContract> {

    @Override
    protected ApprovalCommentContract getServer() {
        // Retrofit generates the implementation from the annotations on ApprovalCommentContract.
        return getRetrofit().create(ApprovalCommentContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> map, Observer<BaseEntrie<ApprovalCommentBean>> observer) {


    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<Object>> observer) {
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        Gson gson = new Gson();
        // Gson skips null map values by default, so a key mapped to null is absent from the body;
        // for example {a=1, b=null} becomes {"a":1}.
        String route = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(mediaType, route);
        setSubscribe(service.submissionBody(url, token, body), observer);
    }


}
