/*
 * Posts a confirmation through BusinessConfirmContract: submissionBody turns the map into a JSON
 * request body and subscribes the observer with the stored token. The JointListMedicalBean type
 * parameter only shapes the onGetMenu signature.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.BusinessConfirmContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BusinessConfirmModel extends BaseProcessModel<JointListMedicalBean, BusinessConfirmContract> {

    @Override
    protected BusinessConfirmContract getServer() {
        return getRetrofit().create(BusinessConfirmContract.class);
    }

    /**
     * The body is empty, so no request is made and the observer gets nothing from this call.
     */
    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<JointListMedicalBean>> observer) {

    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer) {
        // Gson serializes the map into JSON text, for example {"id":"7"}, which is sent with a
        // UTF-8 JSON media type.
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(objectHashMap));
        setSubscribe(((BusinessConfirmContract)this.service).submissionBody(url, this.token, params), observer);
    }
}
