/*
 * Loads pages of medical transfer manifests. onGetMenu puts currentPage and pageSize into the
 * caller's map and converts the map with RequestBodyUtil. It then subscribes the observer to the
 * getHandover call, with actUrl and the inherited token, on the service that getApi builds.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuModel;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical.MedicalTransferListContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.HashMap;

/**
 * 医疗转移联单
 *
 */
public class MedicalTransferListModel extends BaseListMenuModel<MedicalTransferBean, MedicalTransferListContract> {

    @Override
    protected MedicalTransferListContract getApi() {
        return getRetrofit().create(MedicalTransferListContract.class);
    }


    @Override
    public void onGetMenu(String actUrl, int currentPage, int pageSize, HashMap<String, Object> hashMap, Observer<BaseEntrie<DataBean<MedicalTransferBean>>> observer) {
        // Paging values already in the map are overwritten, and the caller's map keeps them
        // afterwards.
        hashMap.put("currentPage", currentPage);
        hashMap.put("pageSize", pageSize);
        setSubscribe(service.getHandover(actUrl, token, RequestBodyUtil.mapToRequestBody(hashMap)), observer);
    }
}
