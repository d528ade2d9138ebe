/*
 * Sends assessment submission maps to a caller-given URL through the Retrofit-built
 * AssessmentDataContract service with the inherited token, routing the wrapped reply to the
 * caller's observer; menu results are typed as DataBean of AssessmentDataBean.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.assessment;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.AssessmentDataBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.AssessmentDataContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AssessmentDataModel extends BaseProcessModel<DataBean<AssessmentDataBean>, AssessmentDataContract> {
    @Override
    protected AssessmentDataContract getServer() {
        return getRetrofit().create(AssessmentDataContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<AssessmentDataBean>>> observer) {

    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<Object>> observer) {

        // Logs the map serialized as JSON at info level before it is converted into the request
        // body.
        Log.i("", GsonUtils.toJson(hashMap));
        RequestBody body = RequestBodyUtil.mapToRequestBody(hashMap);
        // The reply carries an untyped Object payload, unlike the DataBean type parameter used for
        // the menu call.
        setSubscribe(service.submissionBody(url, token, body), observer);
    }
}
