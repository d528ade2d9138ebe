/*
 * Supplies two pickers for a transport form through JointTransportWriteContract: onGetMenu loads
 * vehicles and onCarriagePeople loads people. Each call fetches a page-wrapped list by posting the
 * map as JSON with the stored token.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.CarriagePeoplePicker;
import com.zz.yt.zs.solid.waste.bean.CarriageVehiclePicker;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointTransportWriteContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JointTransportWriteModel extends BaseProcessModel<DataBean<CarriageVehiclePicker>, JointTransportWriteContract> {

    @Override
    protected JointTransportWriteContract getServer() {
        return getRetrofit().create(JointTransportWriteContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<CarriageVehiclePicker>>> observer) {
        // Gson serializes the map to JSON text, which is sent as UTF-8 to getCarriageVehicle.
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(objectHashMap));
        setSubscribe(((JointTransportWriteContract) this.service).getCarriageVehicle(url, this.token, params), observer);
    }

    /**
     * This mirrors onGetMenu's URL, token and JSON body steps, but calls getCarriagePeople and
     * delivers CarriagePeoplePicker pages, a type the class's own type parameter does not cover.
     */
    public void onCarriagePeople(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<CarriagePeoplePicker>>> observer) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(objectHashMap));
        setSubscribe(((JointTransportWriteContract) this.service).getCarriagePeople(url, this.token, params), observer);
    }
}
