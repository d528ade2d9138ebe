/*
 * Sends a waste-out record through the model and reports success or failure to the attached view,
 * with a loading indicator shown while it runs. The view is stored once in the inherited view
 * field and reused by both callbacks. onViewDestroy stops the model's pending request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteOutContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteOutModel;

import java.util.Map;

public class WasteOutPresenter extends BasePresenter<WasteOutModel, WasteOutContract.IWasteOutView> implements WasteOutContract.IWasteOutPresenter {

    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }

    @Override
    public void wasteOut(String url, Map<?, ?> params) {
        if (null != model) {
            view = getView();
            // A missing view only skips the loading indicator. The request itself is still sent.
            if (view != null) {
                view.showLoading();
            }
            model.wasteOut(url, params, new Observer<BaseEntrie>() {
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
                        // Only a code of exactly 200 counts as success. Any other code sends the
                        // view a fixed message, not the response's own text.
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
