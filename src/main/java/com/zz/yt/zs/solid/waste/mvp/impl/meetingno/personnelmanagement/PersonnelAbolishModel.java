/*
 * Submits a personnel form whose records are PersonnelBean. getServer builds a Retrofit proxy of
 * PersonnelAbolishContract, and submissionBody converts the caller's field map into a request body
 * with RequestBodyUtil, then posts it to the given url with the token through setSubscribe.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.meetingno.personnelmanagement;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.PersonnelBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class PersonnelAbolishModel extends BaseProcessModel<PersonnelBean, PersonnelAbolishContract> {
    @Override
    protected PersonnelAbolishContract getServer() {
        return getRetrofit().create(PersonnelAbolishContract.class);
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> object, Observer<BaseEntrie<Object>> observer) {
        setSubscribe(service.submissionBody(url, token, RequestBodyUtil.mapToRequestBody(object)), observer);
    }

    @Override
    public void onGetMenu(String unSubmitType, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<PersonnelBean>> observer) {
        // Nothing is loaded for this form.
    }
}
