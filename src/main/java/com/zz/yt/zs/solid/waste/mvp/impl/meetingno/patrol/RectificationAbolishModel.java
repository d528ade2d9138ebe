/*
 * Submits a rectification form for VideoBean records. getServer builds a Retrofit proxy of
 * RectificationAbolishContract, and submissionBody converts the field map with RequestBodyUtil,
 * then posts it to the caller's url with the token through setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.patrol;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.patrol.RectificationAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class RectificationAbolishModel extends BaseProcessModel<VideoBean, RectificationAbolishContract> {
    @Override
    protected RectificationAbolishContract getServer() {
        return getRetrofit().create(RectificationAbolishContract.class);
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> object, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.submissionBody(url, token, RequestBodyUtil.mapToRequestBody(object)), observer);
    }

    /**
     * The observer receives no callback, so a caller must not wait on this method to fill the form
     * before submitting.
     */
    @Override
    public void onGetMenu(String unSubmitType, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<VideoBean>> observer) {
        // Nothing is loaded for this form.
    }
}
