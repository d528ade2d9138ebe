/*
 * Loads and submits a patrol launch form built on VideoBean. getServer builds a Retrofit proxy of
 * LaunchAbolishContract. onGetMenu and submissionBody each send the token and hand their request
 * and the observer to setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.patrol;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.VideoBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.patrol.LaunchAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class LaunchAbolishModel extends BaseProcessModel<VideoBean, LaunchAbolishContract> {
    @Override
    protected LaunchAbolishContract getServer() {
        return getRetrofit().create(LaunchAbolishContract.class);
    }
    @Override
    public void onGetMenu(String unSubmitType, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<VideoBean>> observer) {
        // No paging keys are added here, so the caller's map is sent to getVideo exactly as built.
        setSubscribe(service.getVideo(unSubmitType, token, objectHashMap), observer);
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> object, Observer<BaseEntrie<Object>> observer) {
        // RequestBodyUtil turns the field map into a request body, which is posted to the url
        // chosen by the caller.
        setSubscribe(service.submissionBody(url, token, RequestBodyUtil.mapToRequestBody(object)), observer);
    }
}
