package com.zz.yt.zs.solid.waste.mvp.impl.my;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.FeedbackBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.my.FeedbackContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

/**
 * Feedback list model. The service and token come from BaseListMenuModel.
 */
public class FeedbackModel extends BaseListMenuModel<FeedbackBean, FeedbackContract> {


    @Override
    protected FeedbackContract getApi() {
        return getRetrofit().create(FeedbackContract.class);
    }

    /**
     * Only the caller's map is sent. pageNumber and pageSize are not added, so any paging keys
     * must already be in the map.
     */
    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> stringObjectHashMap, Observer<BaseEntrie<DataBean<FeedbackBean>>> observer) {
        setSubscribe(service.getFeedback(url, token, RequestBodyUtil.mapToRequestBody(stringObjectHashMap)), observer);
    }
}
