/*
 * Loads one page of waste bills for a list screen. getBillList asks the view for its current page,
 * requests that page from the model and hands the rows plus the overall total back to the view.
 * Transport errors and not-OK responses both go to showFailedError after the loading indicator is
 * hidden. onViewDestroy stops any pending request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.bill;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteBillBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WasteBillAllListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.WasteBillAllListModel;

public class WasteBillAllListPresenter extends BasePresenter<WasteBillAllListModel, WasteBillAllListContract.IWasteBillAllListView> implements WasteBillAllListContract.IWasteBillAllListPresenter {

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    @Override
    public void getBillList() {
        if (null != model) {
            view = getView();
            // With no view there is no page number to ask for, so the request is skipped entirely
            // rather than sent with a default.
            if (view == null) {
                return;
            }
            view.showLoading();

            // The page size is fixed at 10 and the page index comes from the view. Reaching
            // another page therefore needs the view's page value changed before the next call.
            model.getBillList(view.getPage(), 10, new Observer<BaseEntrie<DataBean<WasteBillBean>>>() {
                @Override
                public void onError(String error) {
                    if (view != null) {
                        view.hideLoading();
                        view.showFailedError(-1, error);
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<WasteBillBean>> result) {
                    if (view != null) {
                        view.hideLoading();
                        if (result.isOk()) {
                            DataBean<WasteBillBean> data = result.getData(new TypeToken<DataBean<WasteBillBean>>() {
                            }.getType(), true);
                            view.getData(data.getData(), data.getTotal());
                        } else {
                            view.showFailedError(-1, result.getMsg());
                        }

                    }
                }
            });
        }
    }
}
