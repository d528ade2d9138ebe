/*
 * Submits a clock-in form whose records are ClockBean, using PersonnelAbolishContract as its
 * Retrofit interface. getServer builds the proxy, and submissionBody converts the field map with
 * RequestBodyUtil, then posts it to the caller's url with the token through setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.ClockBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class ClockAbolishModel extends BaseProcessModel<ClockBean, PersonnelAbolishContract> {
    @Override
    protected PersonnelAbolishContract getServer() {
        return getRetrofit().create(PersonnelAbolishContract.class);
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> object, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.submissionBody(url, token, RequestBodyUtil.mapToRequestBody(object)), observer);
    }

    @Override
    public void onGetMenu(String unSubmitType, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<ClockBean>> observer) {
        // Nothing is loaded for this form.
    }
}
