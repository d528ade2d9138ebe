/*
 * Loads one page of HospitalWasteBillCompanyBean bills for a company list screen, following the
 * same steps as the all-bills list. getBillList reads the page from the view, requests 10 rows
 * from the model and returns the rows and total to the view. A transport error, or the message of
 * a not-OK response, goes to showFailedError instead. Pending requests are stopped when the view
 * is destroyed.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.bill;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.HospitalWasteBillCompanyBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WastePageDealCompanyListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.WastePageDealCompanyListModel;

/*  待处置的运单list */
public class WastePageDealCompanyListPresenter extends BasePresenter<WastePageDealCompanyListModel, WastePageDealCompanyListContract.IWastePageDealCompanyListView> implements WastePageDealCompanyListContract.IWastePageDealCompanyListPresenter {
    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }

    @Override
    public void getBillList() {
        if (null != model) {
            view = getView();
            // The page number is read from the view, so with no view the method returns before
            // showing loading or sending anything.
            if (view == null) {
                return;
            }
            view.showLoading();

            model.getBillList(view.getPage(), 10, new Observer<BaseEntrie<DataBean<HospitalWasteBillCompanyBean>>>() {
                @Override
                public void onError(String error) {
                    if (view != null) {
                        view.hideLoading();
                        view.showFailedError(-1, error);
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<HospitalWasteBillCompanyBean>> result) {
                    if (view != null) {
                        view.hideLoading();
                        if (result.isOk()) {
                            // isOk is checked before unwrapping, so the TypeToken-based getData
                            // runs only on an accepted response. The total is handed over
                            // alongside the rows and is separate from this page's size of 10.
                            DataBean<HospitalWasteBillCompanyBean> data = result.getData(new TypeToken<DataBean<HospitalWasteBillCompanyBean>>() {
                            }.getType(), true);
                            view.getData(data.getData(), data.getTotal());
                        } else {
                            // A not-OK response shows the server's own message here, while a
                            // transport failure shows the error string given to the observer.
                            view.showFailedError(-1, result.getMsg());
                        }

                    }
                }
            });
        }
    }
}
