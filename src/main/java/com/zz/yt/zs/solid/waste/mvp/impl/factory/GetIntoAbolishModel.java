/*
 * Fetches a GetIntoBean and submits changes: onGetMenu calls getGetInto with the url and inherited
 * token, while submissionBody converts the caller's map with RequestBodyUtil and posts it through
 * the contract's submissionBody call, and setSubscribe routes each result to its observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.factory;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.GetIntoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.factory.GetIntoAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class GetIntoAbolishModel extends BaseProcessModel<GetIntoBean, GetIntoAbolishContract> {
    @Override
    protected GetIntoAbolishContract getServer() {
        return getRetrofit().create(GetIntoAbolishContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<GetIntoBean>> observer) {
        setSubscribe(service.getGetInto(url, token), observer);
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<Object>> observer) {
        // Submission results are typed as BaseEntrie of Object, unlike the GetIntoBean that
        // onGetMenu returns.
        setSubscribe(service.submissionBody(url, token, RequestBodyUtil.mapToRequestBody(hashMap)), observer);
    }
}
