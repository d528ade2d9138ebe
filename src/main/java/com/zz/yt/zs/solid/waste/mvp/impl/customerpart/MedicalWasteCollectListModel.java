/*
 * Fetches one page of medical waste collection records. The constructor creates a
 * WasteProduceApiService and caches the access token. getCollectList merges the paging values into
 * the caller's filter map, converts the map to a body and subscribes the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteCollectBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.MedicalWasteCollectListContract;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceApiService;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class MedicalWasteCollectListModel extends RetrofitT implements MedicalWasteCollectListContract.IMedicaWasteCollectListModel {

    private WasteProduceApiService service;
    private String token;

    public MedicalWasteCollectListModel() {
        // Without a Retrofit instance both fields stay null. The token is captured once and not
        // refreshed afterwards.
        if (getRetrofit()!=null) {
            service = getRetrofit().create(WasteProduceApiService.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void getCollectList(int currentPage, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<MedicalWasteCollectBean>>> observer) {
        // Writes into the caller's map and replaces any existing currentPage and pageSize. For
        // example, page 2 with size 20 adds currentPage=2 and pageSize=20 next to the filters.
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        setSubscribe(service.getWasteCollectList(token, RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    @Override
    public void stopRequest() {
    }
}
