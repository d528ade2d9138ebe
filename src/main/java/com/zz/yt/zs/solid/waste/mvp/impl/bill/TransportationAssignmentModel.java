/*
 * Submits a transport assignment: submissionBody turns the map into a body with RequestBodyUtil
 * and posts it, with the stored token, through TransportationAssignmentContract, and the reply is
 * read as a plain Object.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.TransportationAssignmentContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class TransportationAssignmentModel extends BaseProcessModel<Object, TransportationAssignmentContract> {

    @Override
    protected TransportationAssignmentContract getServer() {
        return getRetrofit().create(TransportationAssignmentContract.class);
    }

    /**
     * The body is empty, so calling it sends nothing and leaves the observer untouched.
     */
    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer) {

    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer) {
        // Unlike the Gson-based submit models, this one uses RequestBodyUtil for the body.
        setSubscribe((((TransportationAssignmentContract) this.service).submissionBody(url, this.token, RequestBodyUtil.mapToRequestBody(objectHashMap))), observer);
    }
}
