/*
 * Fetches one page of feedback records for a list screen. onGetMenu adds the paging keys to the
 * caller's map and converts the map into a request body with RequestBodyUtil. It then passes the
 * observer to setSubscribe along with the service's getFeedback call, which carries the URL and
 * the inherited token. getApi supplies the Retrofit interface.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.my;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.FeedbackBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.my.FeedbackContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class FeedbackModel extends BaseListMenuModel<FeedbackBean, FeedbackContract> {


    @Override
    protected FeedbackContract getApi() {
        return getRetrofit().create(FeedbackContract.class);
    }

    /**
     * The caller's map is sent with the paging keys added.
     */
    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> stringObjectHashMap, Observer<BaseEntrie<DataBean<FeedbackBean>>> observer) {
        // HashMap.put replaces any currentPage or pageSize the caller had already set, and the
        // caller's map keeps the added keys afterwards.
        stringObjectHashMap.put("currentPage", pageNumber);
        stringObjectHashMap.put("pageSize", pageSize);
        setSubscribe(service.getFeedback(url, token, RequestBodyUtil.mapToRequestBody(stringObjectHashMap)), observer);
    }
}
