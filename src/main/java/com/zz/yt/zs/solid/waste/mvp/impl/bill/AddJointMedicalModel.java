/*
 * Sends two kinds of request through AddJointMedicalContract, each carrying the stored token and a
 * JSON body built from a map. onGetMenu fetches a list of TransportAgencyBean for the observer,
 * and submissionBody posts data whose reply is read as a plain Object.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.TransportAgencyBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.AddJointMedicalContract;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddJointMedicalModel extends BaseProcessModel<List<TransportAgencyBean>, AddJointMedicalContract> {
    @Override
    protected  AddJointMedicalContract getServer() {
        // Builds the Retrofit proxy for the contract, which the methods below reach through
        // this.service after casting it to the contract type.
        return getRetrofit().create(AddJointMedicalContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object>map, Observer<BaseEntrie<List<TransportAgencyBean>>> observer) {
        // Gson turns the map into JSON text, so {"type":1} becomes the body {"type":1}, which is
        // sent as UTF-8.
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(((AddJointMedicalContract)this.service).getCompany(url, this.token, params), observer);
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(objectHashMap));

        // This uses the same body steps as onGetMenu, but calls the contract's submissionBody, so
        // the reply type is Object.
        setSubscribe(((AddJointMedicalContract)this.service).submissionBody(url, this.token, params), observer);
    }
}
