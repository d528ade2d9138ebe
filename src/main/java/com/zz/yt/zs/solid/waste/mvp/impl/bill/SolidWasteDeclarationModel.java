/*
 * Loads one page of SolidWasteDeclarationBean through SolidWasteDeclarationContract's getCompany,
 * after adding paging keys to the caller's map and posting it as JSON with the stored token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.SolidWasteDeclarationBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.SolidWasteDeclarationContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SolidWasteDeclarationModel extends BaseListMenuModel<SolidWasteDeclarationBean, SolidWasteDeclarationContract> {
    @Override
    protected  SolidWasteDeclarationContract getApi() {
        return getRetrofit().create(SolidWasteDeclarationContract.class);

    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<SolidWasteDeclarationBean>>> observer) {
        // The paging keys overwrite any the caller already set, so pageNumber 1 and pageSize 10
        // always win over a currentPage already in the map.
        map.put("currentPage", Integer.valueOf(pageNumber));
        map.put("pageSize", Integer.valueOf(pageSize));
        // Gson serializes the full map, filters and paging together, into the UTF-8 JSON body.
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
        setSubscribe(((SolidWasteDeclarationContract) this.service).getCompany(url, this.token,params), observer);
    }
}
