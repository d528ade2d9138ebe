/*
 * Submits a task-assignment form whose records are TaskAssignBean, through a Retrofit proxy of
 * PersonnelAbolishContract that getServer builds. submissionBody converts the caller's field map
 * with RequestBodyUtil and posts it to the given url with the token via setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.TaskAssignBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class TaskAssignAbolishModel extends BaseProcessModel<TaskAssignBean, PersonnelAbolishContract> {
    @Override
    protected PersonnelAbolishContract getServer() {
        return getRetrofit().create(PersonnelAbolishContract.class);
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> object, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.submissionBody(url, token, RequestBodyUtil.mapToRequestBody(object)), observer);
    }

    @Override
    public void onGetMenu(String unSubmitType, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<TaskAssignBean>> observer) {
        // Nothing is loaded for this form.
    }
}
