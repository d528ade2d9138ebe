/*
 * Requests pages of waste declarations: onGetMenu writes the page number and size into the
 * caller's filter map, serializes it to JSON and sends it through getDeclareWaste with the url and
 * inherited token, and the DataBean of DeclareWasteBean page reaches the observer through
 * setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.declare;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareWasteBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.declare.DeclareWasteContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DeclareWasteModel extends BaseListMenuModel<DeclareWasteBean, DeclareWasteContract> {
    @Override
    protected DeclareWasteContract getApi() {
        return getRetrofit().create(DeclareWasteContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<DeclareWasteBean>>> observer) {
        // The paging keys are written last, so they replace any currentPage or pageSize the caller
        // set; for page 3 of 20 the body carries "currentPage":3 and "pageSize":20.
        hashMap.put("currentPage", pageNumber);
        hashMap.put("pageSize", pageSize);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(hashMap));
        setSubscribe(service.getDeclareWaste(url, token, requestBody), observer);
    }
}
