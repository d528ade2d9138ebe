/*
 * Requests one page of waste bills for the current company that still have the unconfirmed status.
 * The constructor prepares the bill service and caches the access token, and getBillList builds
 * the filtered request body and passes the call and observer to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.HospitalWasteBillCompanyBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WasteHospitalBillApiService;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WastePageDealCompanyListContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

public class WastePageDealCompanyListModel extends RetrofitT implements WastePageDealCompanyListContract.IWastePageDealCompanyListModel {

    private WasteHospitalBillApiService service;
    private String token;

    public WastePageDealCompanyListModel() {
        if (getRetrofit()!=null) {
            service = getRetrofit().create(WasteHospitalBillApiService.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }
    @Override
    public void getBillList(int currentPage, int pageSize, Observer<BaseEntrie<DataBean<HospitalWasteBillCompanyBean>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        // Fixed filter value: only bills whose status matches this text are requested.
        map.put("status", "未确认");
        // Unlike the token, the company id is read from preferences on every call, so a changed
        // company takes effect on the next page request.
        map.put("companyId", LattePreference.getCustomAppProfile("companyId_One"));
        setSubscribe(service.getWasteBillList(token, RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    @Override
    public void stopRequest() {
    }
}
