/*
 * Posts a filter map to a caller-chosen url on WasteHospitalOutAbolishContract and delivers
 * DataBean<WasteHospitalOutBean> results. getServer creates the Retrofit proxy, and onGetMenu uses
 * the service and token fields inherited from BaseProcessModel, with the map serialized by
 * RequestBodyUtil.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalOutAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

/**
 * 医院废弃出库单据
 */
public class WasteHospitalOutAbolishModel extends BaseProcessModel<DataBean<WasteHospitalOutBean>, WasteHospitalOutAbolishContract> {
    @Override
    protected WasteHospitalOutAbolishContract getServer() {
        return getRetrofit().create(WasteHospitalOutAbolishContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<WasteHospitalOutBean>>> observer) {
        // Unlike the list models, this method sends the map as given and adds no paging keys.
        setSubscribe(service.getWasteProduceOut(url, token, RequestBodyUtil.mapToRequestBody(objectHashMap)), observer);
    }
}
