/*
 * Loads and submits hospital waste stock entries. onGetMenu posts a batch number array to
 * getWasteHospitalIn to fetch the matching entries, and submissionBody serialises the whole
 * parameter map with Gson and posts it. Both use the inherited token and the commodity value.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.google.gson.Gson;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.JointStockServer;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JointStockModel extends BaseProcessModel<List<WasteHospitalInBean>, JointStockServer> {
    @Override
    protected JointStockServer getServer() {
        return getRetrofit().create(JointStockServer.class);
    }

    @Override
    public void submissionBody(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<Object>> observer) {
        Gson gson = new Gson();
        // Gson writes the map as one JSON object, and the body is labelled as UTF-8 JSON.
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                gson.toJson(params));
        setSubscribe(service.submissionBody(commodity, token, requestBody), observer);
    }

    @Override
    public void onGetMenu(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<List<WasteHospitalInBean>>> observer) {
        Gson gson = new Gson();
        // The value is sent in its string form rather than serialised, so it must already be JSON
        // text. If the key is missing, the body is the text null.
        RequestBody requestBody =RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                params.get("batchNoArray")+"");
        setSubscribe(service.getWasteHospitalIn(commodity,token, requestBody), observer);
    }
}
