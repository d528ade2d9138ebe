/*
 * Posts a filter map to a caller-chosen url on WasteProduceOutAbolishContract and delivers
 * DataBean<WasteProduceOutBean> results to the observer. getServer builds the Retrofit proxy.
 * onGetMenu sends the inherited token and the map, serialized by RequestBodyUtil, through the
 * inherited service field.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceOutAbolishContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

/**
 * 废弃画面的具体步骤
 */
public class WasteProduceOutAbolishModel extends BaseProcessModel<DataBean<WasteProduceOutBean>, WasteProduceOutAbolishContract> {
    @Override
    protected WasteProduceOutAbolishContract getServer() {
        return getRetrofit().create(WasteProduceOutAbolishContract.class);
    }

    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<WasteProduceOutBean>>> observer) {
        // No paging keys are added here, unlike in the list models; the map is serialized as
        // passed in.
        setSubscribe(service.getWasteProduceOut(url, token, RequestBodyUtil.mapToRequestBody(objectHashMap)), observer);
    }
}
