/*
 * Requests one page of outgoing-waste records and shows them on the attached view. getWasteList
 * gets the page from the view and calls the model with a page size of ten and the caller's
 * filters. The Observer then hides the loader. A response with isOk passes its rows and total to
 * the view. A response that is not ok, or an error, reaches showFailedError with code -1 and its
 * message. onViewDestroy cancels whatever request the model has in flight.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.customerpart;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceOutListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteProduceOutListModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class WasteProduceOutListPresenter extends BasePresenter<WasteProduceOutListModel, WasteProduceOutListContract.IWasteProduceOutListView> implements WasteProduceOutListContract.IWasteProduceOutListPresenter {
    @Override
    protected void onViewDestroy() {
        // The model may be null, and then there is nothing to stop.
        if (model != null)
            model.stopRequest();
    }

    @Override
    public void getWasteList(HashMap<String, Object> map) {
        if (model != null) {
            // The view is fetched again on every call and stored in the shared field that both
            // callbacks read.
            view = getView();
            if (view == null) {
                return;
            }
            view.showLoading();
            model.getWasteList(view.getPage(), 10, map, new Observer<BaseEntrie<DataBean<WasteProduceOutBean>>>() {
                @Override
                public void onError(String error) {
                    // The view is null-checked again in each callback, because it can be gone by
                    // the time the response arrives.
                    if (view != null) {
                        view.hideLoading();
                        view.showFailedError(-1, error);
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<WasteProduceOutBean>> data) {
                    if (view != null) {
                        view.hideLoading();
                        if (data.isOk()) {
                            // Erasure hides DataBean's type argument, so the TypeToken supplies
                            // the full type and getData can parse the rows as WasteProduceOutBean.
                            Type type = new TypeToken<DataBean<WasteProduceOutBean>>() {

                            }.getType();
                            DataBean<WasteProduceOutBean> dataBean = data.getData(type, true);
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
