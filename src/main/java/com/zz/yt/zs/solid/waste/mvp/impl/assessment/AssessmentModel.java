/*
 * Fetches assessment data by posting a JSON-encoded filter map to a caller-given URL through the
 * Retrofit-built AssessmentContract service with the inherited token, delivering a BaseEntrie of
 * AssessmentBean to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.assessment;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.AssessmentBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.AssessmentContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("rawtypes")
public class AssessmentModel extends BaseProcessModel<AssessmentBean, AssessmentContract> {

    @Override
    protected AssessmentContract getServer() {
        return getRetrofit().create(AssessmentContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<AssessmentBean>> observer) {
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // GsonUtils serializes the map to the JSON string sent as a UTF-8 body; an empty map sends
        // {}.
        final RequestBody body = RequestBody.create(mediaType, GsonUtils.toJson(hashMap));
        setSubscribe(service.getAssessment(url, token, body), observer);
    }
}
