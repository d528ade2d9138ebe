/*
 * Loads production declaration details: onGetMenu serializes the caller's whole map to a UTF-8
 * JSON body and posts it through the contract's getDeclare call with the url and inherited token,
 * while setSubscribe delivers the DataBean result to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.declare;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareProductionBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareProductionContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeclareProductionModel extends BaseProcessModel<DataBean<DeclareProductionBean>, DeclareProductionContract> {
    /**
     * Retrofit generates the DeclareProductionContract implementation from the interface's
     * annotations.
     */
    @Override
    protected DeclareProductionContract getServer() {
        return getRetrofit().create(DeclareProductionContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<DeclareProductionBean>>> observer) {
        // No keys are added here, so the body holds exactly what the caller supplied, and an empty
        // map yields {}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(hashMap));
        setSubscribe(service.getDeclare(url, token, requestBody), observer);
    }
}
