/*
 * Loads waste disposal data: the caller's map becomes a JSON request body that goes, with the url
 * and inherited token, to the contract's getDisposal call, and setSubscribe passes the DataBean of
 * DisposalBean result to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.declare;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DisposalBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareWasteAbolishContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeclareWasteAbolishModel extends BaseProcessModel<DataBean<DisposalBean>, DeclareWasteAbolishContract> {
    @Override
    protected DeclareWasteAbolishContract getServer() {
        return getRetrofit().create(DeclareWasteAbolishContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<DisposalBean>>> observer) {
        // The charset in the media type makes OkHttp encode the JSON as UTF-8, so non-ASCII text
        // in map values is sent intact.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(hashMap));
        setSubscribe(service.getDisposal(url, token, requestBody), observer);
    }
}
