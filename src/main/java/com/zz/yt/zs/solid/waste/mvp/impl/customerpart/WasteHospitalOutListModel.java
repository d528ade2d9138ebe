/*
 * Requests a paged list of WasteHospitalOutBean records by calling getWasteProduceList on
 * WasteHospitalApiService. The constructor prepares the service and the accessToken once.
 * getWasteList merges currentPage and pageSize into the caller's filter map, serializes it, and
 * hands the call and the observer to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalApiService;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalOutListContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class WasteHospitalOutListModel extends RetrofitT implements WasteHospitalOutListContract.IWasteHospitalOutListModel {
    private WasteHospitalApiService service;
    private String token;

    public WasteHospitalOutListModel() {
        if (getRetrofit() != null) {
            service = getRetrofit().create(WasteHospitalApiService.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void getWasteList(int pageNo, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<WasteHospitalOutBean>>> observer) {
        // The caller's map is changed in place, so reusing it for another page simply overwrites
        // both paging keys.
        map.put("currentPage", pageNo);
        map.put("pageSize", pageSize);
        setSubscribe(service.getWasteProduceList(token, RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    @Override
    public void stopRequest() {

    }
}
