/*
 * Fetches a list of AssociatedBillBean by posting the caller's map as JSON, with the stored token,
 * through MedicalListContract.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.AssociatedBillBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.MedicalListContract;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AssociatedBillModel  extends BaseProcessModel<List<AssociatedBillBean>, MedicalListContract> {

    @Override
    protected MedicalListContract getServer() {
        return getRetrofit().create(MedicalListContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<List<AssociatedBillBean>>> observer) {
        // An empty map serializes to {}, so an empty JSON object is still sent as the body.
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(objectHashMap));
        // The contract method is named submissionBody, but here it serves the read path, and its
        // reply is the List<AssociatedBillBean> the observer expects.
        setSubscribe(((MedicalListContract)this.service).submissionBody(url, this.token, params), observer);

    }
}
