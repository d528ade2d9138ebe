/*
 * Loads one page of vehicles. The service comes from VehicleListContract, and the list-menu base
 * supplies the token and subscription. The caller's filter map, extended with paging values, is
 * sent as a JSON body.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.map;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.VehicleListBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.map.VehicleListContract;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VehicleListModel extends BaseListMenuModel<VehicleListBean, VehicleListContract> {

    @Override
    protected VehicleListContract getApi() {
        return getRetrofit().create(VehicleListContract.class);
    }

    @Override
    public void onGetMenu(String url, int pageIndex, int pageSize, HashMap<String, Object> objectHashMap,
                          Observer<BaseEntrie<DataBean<VehicleListBean>>> observer) {
        // These puts mutate the map the caller passed in, so a map reused across pages always
        // carries the latest page index and size.
        objectHashMap.put("currentPage", pageIndex);
        objectHashMap.put("pageSize", pageSize);
        // The map is turned into JSON by Gson rather than RequestBodyUtil. For example, pageIndex
        // 1 and pageSize 20 with no filters give a body with currentPage 1 and pageSize 20.
        RequestBody requestBody= RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(objectHashMap));
        setSubscribe(service.getVehicleList(url,token,requestBody),observer);
    }

}
