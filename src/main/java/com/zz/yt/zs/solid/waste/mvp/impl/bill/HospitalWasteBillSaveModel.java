/*
 * Reuses the service and token set by HospitalWasteBillModel's constructor, but sends dealBill to
 * the save endpoint. It also adds two lookups, one for companies and one for the wastes of a
 * single company, each fetched as a single page.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CompanyBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.HospitalWasteBillContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;
import java.util.Map;

public class HospitalWasteBillSaveModel extends HospitalWasteBillModel implements HospitalWasteBillContract.IHospitalWasteBillSaveModel {
    @Override
    public void dealBill(String url, Map<?, ?> params, Observer<BaseEntrie> observer) {
        // Overrides the parent so the same params go to dealSaveWasteBill instead of
        // dealWasteBill, with the token and url order unchanged.
        setSubscribe(this.service.dealSaveWasteBill(this.token, url,
                RequestBodyUtil.mapToRequestBody(params)), observer);
    }

    @Override
    public void getCompanyList(Observer<BaseEntrie<DataBean<CompanyBean>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", Integer.valueOf(1));
        // Page 1 with a page size of Integer.MAX_VALUE (2147483647) asks for every record in one
        // page, so the caller never pages through results.
        map.put("pageSize", Integer.valueOf(Integer.MAX_VALUE));
        setSubscribe(this.service.getCompanyList(this.token,
                RequestBodyUtil.mapToRequestBody(map)), observer);
    }

    @Override
    public void getWasteList(String companyId, Observer<BaseEntrie<DataBean<WasteBean>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", Integer.valueOf(1));
        map.put("pageSize", Integer.valueOf(Integer.MAX_VALUE));
        // The companyId goes in exactly as given; a null id is still put in the map, because
        // HashMap accepts null values.
        map.put("companyId", companyId);
        setSubscribe(this.service.getWasteList(this.token,
                RequestBodyUtil.mapToRequestBody(map)), observer);
    }
}
