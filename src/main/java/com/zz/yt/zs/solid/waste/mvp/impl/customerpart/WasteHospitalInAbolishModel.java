/*
 * Fetches hospital waste entry records, typed as a page of WasteHospitalInBean. getServer creates
 * a WasteHospitalInAbolishContract proxy. onGetMenu turns the caller's map into a body with
 * RequestBodyUtil and sends it to getWasteProduceOut with the inherited token and commodity value.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalInAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

public class WasteHospitalInAbolishModel extends BaseProcessModel<DataBean<WasteHospitalInBean>, WasteHospitalInAbolishContract> {

    @Override
    protected WasteHospitalInAbolishContract getServer() {
        return getRetrofit().create(WasteHospitalInAbolishContract.class);
    }

    @Override
    public void onGetMenu(String commodity, HashMap<String, Object> params, Observer<BaseEntrie<DataBean<WasteHospitalInBean>>> observer) {
        // The map is forwarded unchanged; no paging keys are added.
        setSubscribe(service.getWasteProduceOut(commodity,token, RequestBodyUtil.mapToRequestBody(params)), observer);
    }

}
