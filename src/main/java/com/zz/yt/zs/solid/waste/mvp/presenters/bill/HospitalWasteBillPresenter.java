/*
 * Submits a hospital waste bill action: dealBill sends the given URL and parameter map through the
 * model and shows a loading indicator while the request runs. The response observer hides the
 * indicator and then reports either success or an error to the view. onViewDestroy stops the
 * model's request once the view goes away.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.HospitalWasteBillContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.HospitalWasteBillModel;

import java.util.Map;

public class HospitalWasteBillPresenter extends BasePresenter<HospitalWasteBillModel, HospitalWasteBillContract.IHospitalWasteBillView> implements HospitalWasteBillContract.IHospitalWasteBillPresenter {

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    @Override
    public void dealBill(String url, Map<?, ?> map) {
        if (model != null) {
            view = getView();
            if (view != null) {
                view.showLoading();
            }

            // The callbacks read the shared view field when they run, not when the request
            // started, which is why each branch checks it for null again.
            model.dealBill(url, map, new Observer<BaseEntrie>() {
                @Override
                public void onError(String error) {
                    if (view != null) {
                        view.hideLoading();
                        view.onError(error);
                    }
                }

                @Override
                public void onNext(BaseEntrie result) {
                    if (view != null) {
                        view.hideLoading();
                        // Only a response code of exactly 200 counts as success. Any other code,
                        // such as 500, produces a fixed failure message instead of the server's
                        // own text.
                        if (result.getCode() == 200) {
                            view.success();
                        } else {
                            view.onError("失败");
                        }
                    }
                }
            });

        }
    }

}
