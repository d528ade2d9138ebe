/*
 * Reads one EnvironmentBean from a caller-given URL with a body-less call, and submits a map by
 * converting it with RequestBodyUtil and posting it; both requests carry the inherited token and
 * report to the caller's observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.assessment;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.EnvironmentBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.EnvironmentAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class EnvironmentAbolishModel extends BaseProcessModel<EnvironmentBean, EnvironmentAbolishContract> {
    @Override
    protected EnvironmentAbolishContract getServer() {
        return getRetrofit().create(EnvironmentAbolishContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<EnvironmentBean>> observer) {
        // The filter map is not sent; only the URL and token reach getCompany.
        setSubscribe(service.getCompany(url, token), observer);
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<Object>> observer) {
        RequestBody body = RequestBodyUtil.mapToRequestBody(hashMap);
        // Submission results arrive as an untyped Object payload.
        setSubscribe(service.submission(url, token, body), observer);
    }
}
