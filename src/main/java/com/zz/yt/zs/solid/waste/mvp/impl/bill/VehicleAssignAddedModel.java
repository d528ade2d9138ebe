/*
 * Submits a vehicle assignment by posting the map as JSON with the stored token. It goes through
 * AddJointMedicalContract's submissionBody, the same contract method AddJointMedicalModel uses.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.VehicleAssignBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.AddJointMedicalContract;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class VehicleAssignAddedModel extends BaseProcessModel<VehicleAssignBean, AddJointMedicalContract> {

    @Override
    protected AddJointMedicalContract getServer() {
        // If getRetrofit returns null, requireNonNull throws NullPointerException here at once,
        // instead of failing on a later call on the proxy.
        return Objects.<Retrofit>requireNonNull(getRetrofit()).create(AddJointMedicalContract.class);
    }


    /**
     * The body is empty, so no VehicleAssignBean is ever fetched through this model.
     */
    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<VehicleAssignBean>> observer) {

    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer) {
        // Gson serializes the map into UTF-8 JSON text for the body.
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(objectHashMap));
        setSubscribe(((AddJointMedicalContract)this.service).submissionBody(url, this.token, params), observer);
    }
}
