/*
 * Fetches one page of deposit records and hands the parsed result to the view. getStorage shows a
 * loading state and asks the model for the page with a filter map. The observer then hides the
 * loading state and either passes the data to the view or toasts the server message. onViewDestroy
 * stops the model's pending requests.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.operation;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.operation.OperationDWContract;
import com.zz.yt.zs.solid.waste.mvp.impl.operation.OperationDWModel;

import java.util.HashMap;

public class OperationDWPresenter extends BasePresenter<OperationDWModel, OperationDWContract.View> implements OperationDWContract.Presenter {
    @Override
    protected void onViewDestroy() {
        if (model != null)
            model.stopRequest();
    }

    @Override
    public void getStorage(String url, int pageNum, int pageSize, HashMap<String, Object> json) {

        if (getView() != null) {
            getView().showLoading();
        }
        if (model != null) {
            // The url, page number, page size and filter map go to the model unchanged; the
            // observer below runs later, when the response or an error arrives.
            model.getStorage(url, pageNum, pageSize, json, new Observer<BaseEntrie<DataBean<OperationDepositBean>>>() {
                @Override
                public void onError(String error) {

                    // getView() is checked again because the view may already be detached when the
                    // callback runs.
                    if (getView() != null) {
                        getView().onError(error);
                        getView().hideLoading();
                    }

                }

                @Override
                public void onNext(BaseEntrie<DataBean<OperationDepositBean>> entries) {

                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    if (entries.isOk()) {
                        if (getView() != null) {
                            // An anonymous TypeToken subclass keeps the generic type
                            // DataBean<OperationDepositBean> at runtime, which a plain class
                            // literal cannot carry.
                            DataBean<OperationDepositBean> data = entries.getData(new TypeToken<DataBean<OperationDepositBean>>() {
                            }.getType(), true);
                            getView().getStorage(data);
                        }
                    } else {
                        // A response that is not ok never reaches the view; only its message is
                        // toasted.
                        ToastUtils.showShort(entries.getMessage());
                    }
                }
            });

        }

    }
}
