/*
 * Completes WarehousingStorageModel by sending the parameter map directly, not as a converted
 * body, to getWasteHospitalIn with the cached token and commodity value.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;

import java.util.HashMap;

public class MedicalWasteModel extends WarehousingStorageModel<WasteHospitalInBean> {

    @Override
    public void getJsonArray(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<WasteHospitalInBean>> observer) {
        setSubscribe(service.getWasteHospitalIn(commodity, token,params), observer);
    }


}
