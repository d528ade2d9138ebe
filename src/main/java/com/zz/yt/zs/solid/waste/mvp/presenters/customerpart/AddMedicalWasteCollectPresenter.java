/*
 * Submits a medical waste collection record through the model and reports the outcome to the
 * attached view, with a loading indicator shown while the request runs. The view is read once into
 * the inherited view field, and both callbacks use that field; onViewDestroy stops the model's
 * pending request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.AddMedicalWasteCollectContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.AddMedicalWasteCollectModel;

import java.util.Map;

public class AddMedicalWasteCollectPresenter extends BasePresenter<AddMedicalWasteCollectModel, AddMedicalWasteCollectContract.IAddMedicalWasteCollectView> implements AddMedicalWasteCollectContract.IAddMedicalWasteCollectPresenter {

    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }

    @Override
    public void wasteCollect(String url, Map<?, ?> params) {
        if (null != model) {
            // The request is still sent when no view is attached; only the loading indicator and
            // the view calls in the callbacks are skipped.
            view = getView();
            if (view != null) {
                view.showLoading();
            }
            model.wasteCollect(url, params, new Observer<BaseEntrie>() {
                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        view.onError(msg);
                    }
                }

                @Override
                public void onNext(BaseEntrie baseEntrie) {
                    if (view != null) {
                        view.hideLoading();
                        // Success means a code of exactly 200. Any other code reports a fixed
                        // message instead of the one carried by the response.
                        if (baseEntrie.getCode() == 200){
                            view.success();
                        }else {
                            view.onError("失败");
                        }

                    }
                }
            });
        }
    }
}
