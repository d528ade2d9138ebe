/*
 * Sends a paged list query through a Retrofit service built from WasteProduceApiService, using
 * getWasteHospitalInList. The constructor captures the service and the access token once.
 * getWasteList then adds paging keys to the caller's filter map, turns the map into a request
 * body, and passes the call and the observer to the inherited setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalInListContract;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceApiService;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class WasteHospitalInListModel extends RetrofitT implements WasteHospitalInListContract.IWasteHospitalInListModel {
    private WasteProduceApiService service;
    private String token;

    public WasteHospitalInListModel() {
        if (getRetrofit() != null) {
            service = getRetrofit().create(WasteProduceApiService.class);
            // The token is read only here, so a later change to the stored accessToken is not seen
            // by this instance.
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void getWasteList(int currentPage, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<WasteHospitalInBean>>> observer) {
        // These puts write into the caller's map and overwrite any existing keys of the same name;
        // for example, page 2 of size 10 with {status=1} sends {status=1, currentPage=2,
        // pageSize=10}.
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        setSubscribe(service.getWasteHospitalInList(token, RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    @Override
    public void stopRequest() {

    }
}
