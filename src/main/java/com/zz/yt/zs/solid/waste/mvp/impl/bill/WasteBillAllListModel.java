/*
 * Fetches one page of all waste bills. The constructor builds a WasteHospitalBillApiService from
 * the shared Retrofit instance and caches the stored access token. getBillList then sends the page
 * numbers with that token and hands the call and the caller's observer to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteBillBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WasteBillAllListContract;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WasteHospitalBillApiService;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

public class WasteBillAllListModel extends RetrofitT implements WasteBillAllListContract.IWasteBillAllListModel {

    private WasteHospitalBillApiService service;
    private String token;

    /**
     * Both fields are set only when getRetrofit() returns an instance; otherwise they stay null.
     * The token is read once here, so a token saved later is not seen by this object.
     */
    public WasteBillAllListModel() {
        if (getRetrofit()!=null) {
            service = getRetrofit().create(WasteHospitalBillApiService.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }
    @Override
    public void getBillList(int currentPage, int pageSize, Observer<BaseEntrie<DataBean<WasteBillBean>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        setSubscribe(service.getWasteBillAllList(token, RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    @Override
    public void stopRequest() {
    }
}
