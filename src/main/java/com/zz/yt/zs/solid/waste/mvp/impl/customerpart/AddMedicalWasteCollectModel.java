/*
 * Saves a medical waste collection record. The constructor creates the bill service and caches the
 * access token. wasteCollect converts the given map into a request body and sends it with the
 * token and commodity value, leaving the response to the observer through setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WasteHospitalBillApiService;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.AddMedicalWasteCollectContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.Map;

public class AddMedicalWasteCollectModel extends RetrofitT implements AddMedicalWasteCollectContract.IAddMedicalWasteCollectModel {

    /**
     * Protected, so subclasses see them directly. Both stay null when no Retrofit instance exists
     * at construction, and the token is not refreshed afterwards.
     */
    protected WasteHospitalBillApiService service;
    protected String token;

    public AddMedicalWasteCollectModel() {
        if (getRetrofit() != null) {
            service = getRetrofit().create(WasteHospitalBillApiService.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void wasteCollect(String commodity, Map<?, ?> map, Observer<BaseEntrie> observer) {
        setSubscribe(service.dealSaveWasteCollect(token, commodity, RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    @Override
    public void stopRequest() {
    }
}
