/*
 * Requests pages of enforcement records: onGetMenu adds currentPage and pageSize to the caller's
 * map, serializes it to JSON and posts it through the EnforcementListContract method named
 * getDeclare with the url and inherited token, and setSubscribe passes the DataBean of
 * EnforcementBean page to the observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.enforcement;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.EnforcementBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.enforcement.EnforcementListContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EnforcementListModel extends BaseListMenuModel<EnforcementBean, EnforcementListContract> {
    @Override
    protected EnforcementListContract getApi() {
        return getRetrofit().create(EnforcementListContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<EnforcementBean>>> observer) {
        // The page values stay in the caller's map, so after page 1 of 15 the same map still reads
        // currentPage 1 until the next call overwrites it.
        hashMap.put("currentPage", pageNumber);
        hashMap.put("pageSize", pageSize);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(hashMap));
        // This getDeclare belongs to EnforcementListContract, not to DeclareContract.
        setSubscribe(service.getDeclare(url, token, requestBody), observer);
    }
}
