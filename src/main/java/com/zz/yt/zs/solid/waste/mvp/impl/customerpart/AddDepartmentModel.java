/*
 * Submits a department record. The request map is turned into a body by RequestBodyUtil and posted
 * with the commodity value and the inherited token through the AddDepartmentContract service that
 * getServer creates.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteCollectBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.AddDepartmentContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AddDepartmentModel extends BaseProcessModel<MedicalWasteCollectBean, AddDepartmentContract> {


    @Override
    protected AddDepartmentContract getServer() {
        // Builds the AddDepartmentContract proxy from the shared Retrofit instance. The service
        // and token used below are not declared here but inherited from BaseProcessModel.
        return getRetrofit().create(AddDepartmentContract.class);
    }

    @Override
    public void submissionBody(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<Object>> observer) {
        RequestBody requestBody = RequestBodyUtil.mapToRequestBody(params);
        setSubscribe(service.submissionBody(commodity,token, requestBody), observer);
    }

    @Override
    public void onGetMenu(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<MedicalWasteCollectBean>> observer) {

    }
}
