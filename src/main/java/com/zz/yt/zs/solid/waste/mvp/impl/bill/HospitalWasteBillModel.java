/*
 * Posts a waste bill to a given URL through WasteHospitalBillApiService. It uses the access token
 * read from app preferences, and RequestBodyUtil turns the params map into the request body.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.HospitalWasteBillContract;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WasteHospitalBillApiService;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.Map;

public class HospitalWasteBillModel extends RetrofitT implements HospitalWasteBillContract.IHospitalWasteBillModel {
    protected String token;

    protected WasteHospitalBillApiService service;

    /**
     * The service and token are set only here: if getRetrofit returns null, both keep their
     * default null, and the token is not read again if the stored value changes later.
     */
    public HospitalWasteBillModel() {
        if (getRetrofit() != null) {
            this.service = getRetrofit().create(WasteHospitalBillApiService.class);
            this.token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void stopRequest() {}

    @Override
    public void dealBill(String url, Map<?, ?> params, Observer<BaseEntrie> observer) {
        // The argument order is token before url, the reverse of the getCompany and submissionBody
        // calls in the BaseProcessModel subclasses.
        setSubscribe(this.service.dealWasteBill(this.token, url,

                RequestBodyUtil.mapToRequestBody(params)), observer);
    }
}
