/*
 * Submits the abolition of a medical transfer manifest through BaseProcessModel, using the
 * PersonnelAbolishContract service that getServer creates. submissionBody converts the caller's
 * map into a request body. It then subscribes the observer to the service call, sending the URL
 * and the inherited token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class MedicalTransferAbolishModel extends BaseProcessModel<MedicalTransferBean, PersonnelAbolishContract> {
    @Override
    protected PersonnelAbolishContract getServer() {
        return getRetrofit().create(PersonnelAbolishContract.class);
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> stringObjectHashMap, Observer<BaseEntrie<Object>> observer) {
        // The map is converted to a body here, whereas submission in TransportTaskAbolishModel
        // passes its map to the service unconverted.
        setSubscribe(service.submissionBody(url, token, RequestBodyUtil.mapToRequestBody(stringObjectHashMap)), observer);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> stringObjectHashMap, Observer<BaseEntrie<MedicalTransferBean>> observer) {

    }
}
