/*
 * Loads one page of VehicleAssignBean through JointQueryListContract, the contract JointQueryModel
 * uses, but calls its getVehicleAssignment method instead of getCompany.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.bill;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.VehicleAssignBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointQueryListContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VehicleAssignModel extends BaseListMenuModel<VehicleAssignBean, JointQueryListContract> {

    @Override
    protected JointQueryListContract getApi() {
        return getRetrofit().create(JointQueryListContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> map, Observer<BaseEntrie<DataBean<VehicleAssignBean>>> observer) {
        // These puts change the caller's map in place and replace earlier paging keys, so
        // pageNumber 4 and pageSize 10 leave currentPage=4 and pageSize=10 in it.
        map.put("currentPage", Integer.valueOf(pageNumber));
        map.put("pageSize", Integer.valueOf(pageSize));
        // The full map, including the paging keys just added, becomes the UTF-8 JSON body.
        RequestBody params = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));

        setSubscribe(((JointQueryListContract)this.service).getVehicleAssignment(url, this.token, params), observer);
    }
}
