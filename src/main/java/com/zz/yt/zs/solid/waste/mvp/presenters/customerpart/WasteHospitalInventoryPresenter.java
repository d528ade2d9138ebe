/*
 * Fetches one page of hospital waste inventory records and passes the attached view the row list
 * with the total count, or an error. The page number comes from the view, the page size is fixed,
 * and the other filters arrive in params. When the view is destroyed, onViewDestroy stops the
 * model's pending request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.customerpart;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInventoryBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalInventoryContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteHospitalInventoryModel;

import java.util.HashMap;

public class WasteHospitalInventoryPresenter extends BasePresenter<WasteHospitalInventoryModel, WasteHospitalInventoryContract.IWasteHospitalInventoryView> implements WasteHospitalInventoryContract.IWasteHospitalInventoryPresenter {

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    @Override
    public void getWasteList(HashMap<String, Object> params) {
        if (null != model) {
            view = getView();
            // Without a view there is no page number, so the method exits before any request or
            // loading indicator.
            if (view == null) {
                return;
            }
            view.showLoading();
            // The page size stays at 10. The total passed to the view lets it work out how many
            // pages exist.
            model.getWasteList(view.getPage(), 10, params, new Observer<BaseEntrie<DataBean<WasteHospitalInventoryBean>>>() {
                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        // A transport error is reported with code -1, the same code used when the
                        // response is not ok.
                        view.showFailedError(-1, msg);
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<WasteHospitalInventoryBean>> baseEntrie) {
                    if (view != null) {
                        view.hideLoading();
                        if (baseEntrie.isOk()){
                            // getData receives the full DataBean<WasteHospitalInventoryBean> type
                            // through the TypeToken, because erasure removes it from the
                            // observer's parameter.
                            DataBean<WasteHospitalInventoryBean> bean = baseEntrie.getData(new TypeToken<DataBean<WasteHospitalInventoryBean>>() {
                            }.getType(), true);
                            view.getData(bean.getData(), bean.getTotal());
                        } else {
                            view.showFailedError(-1, baseEntrie.getMsg());
                        }

                    }
                }
            });
        }
    }
}
