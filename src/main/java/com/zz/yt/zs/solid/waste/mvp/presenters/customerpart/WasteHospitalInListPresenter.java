/*
 * Loads one page of incoming hospital waste records and gives the attached view the rows and the
 * total count, or an error message. The view supplies the page number, the page size is fixed, and
 * the caller supplies the remaining query parameters. onViewDestroy stops the model's pending
 * request when the view goes away.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.customerpart;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalInListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteHospitalInListModel;

import java.util.HashMap;

public class WasteHospitalInListPresenter extends BasePresenter<WasteHospitalInListModel, WasteHospitalInListContract.IWasteHospitalInListView> implements WasteHospitalInListContract.IWasteHospitalInListPresenter {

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
            // Returning here sends no request at all, because the page number cannot be read
            // without a view.
            if (view == null) {
                return;
            }
            view.showLoading();
            // Ten records per page. Only view.getPage() changes which page is requested.
            model.getWasteList(view.getPage(), 10, params, new Observer<BaseEntrie<DataBean<WasteHospitalInBean>>>() {
                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        // -1 marks every failure from this presenter, whether a transport error or
                        // a response that is not ok.
                        view.showFailedError(-1, msg);
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<WasteHospitalInBean>> baseEntrie) {
                    if (view != null) {
                        view.hideLoading();
                        if (baseEntrie.isOk()){
                            // The TypeToken gives getData the full DataBean<WasteHospitalInBean>
                            // type, which erasure hides from the callback's generic parameter.
                            DataBean<WasteHospitalInBean> bean = baseEntrie.getData(new TypeToken<DataBean<WasteHospitalInBean>>() {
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
