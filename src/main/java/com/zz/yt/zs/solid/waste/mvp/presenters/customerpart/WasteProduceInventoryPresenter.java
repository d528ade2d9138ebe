/*
 * Fetches one page of waste inventory rows for a paged screen and delivers them to the view.
 * getWasteList takes the current page from the view, requests ten rows with the caller's filter
 * map, and reports back through an Observer. Both callbacks first hide the loading indicator. On
 * success they pass the list and total to the view; on a server-side or transport failure they
 * pass the message with code -1. onViewDestroy asks the model to stop its pending request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.customerpart;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInventoryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceInventoryContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteProduceInventoryModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class WasteProduceInventoryPresenter extends BasePresenter<WasteProduceInventoryModel, WasteProduceInventoryContract.IWasteProduceInventoryView> implements WasteProduceInventoryContract.IWasteProduceInventoryPresenter {
    @Override
    protected void onViewDestroy() {
        if (model != null)
            model.stopRequest();
    }

    @Override
    public void getWasteList(HashMap<String, Object> map) {
        if (model != null) {
            // If the view has already detached, the method returns before showing a loader or
            // starting a request.
            view = getView();
            if (view == null) {
                return;
            }
            view.showLoading();
            // The page size is fixed at 10, and the page number comes from the view rather than
            // from the filter map.
            model.getWasteList(view.getPage(), 10, map, new Observer<BaseEntrie<DataBean<WasteProduceInventoryBean>>>() {
                @Override
                public void onError(String error) {
                    // The callbacks run after the request returns, so the view is checked again
                    // before it is used.
                    if (view != null) {
                        view.hideLoading();
                        view.showFailedError(-1, error);
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<WasteProduceInventoryBean>> data) {
                    if (view != null) {
                        view.hideLoading();
                        if (data.isOk()) {
                            // The payload type is a generic class, so a TypeToken is used to
                            // describe DataBean<WasteProduceInventoryBean> for getData.
                            Type type = new TypeToken<DataBean<WasteProduceInventoryBean>>() {

                            }.getType();
                            DataBean<WasteProduceInventoryBean> dataBean = data.getData(type, true);
                            view.getData(dataBean.getData(), dataBean.getTotal());
                        } else {
                            view.showFailedError(-1, data.getMsg());
                        }
                    }
                }
            });
        }
    }
}
