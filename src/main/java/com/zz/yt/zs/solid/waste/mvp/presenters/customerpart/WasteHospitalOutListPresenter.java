/*
 * Requests one page of outgoing hospital waste records and gives the attached view the rows and
 * the total, or an error. The page number is read from the view, the page size is fixed at 10, and
 * params carries the caller's other query fields. onViewDestroy stops any pending model request
 * once the view is destroyed.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.customerpart;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalOutListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteHospitalOutListModel;

import java.util.HashMap;

public class WasteHospitalOutListPresenter extends BasePresenter<WasteHospitalOutListModel, WasteHospitalOutListContract.IWasteHospitalOutListView> implements WasteHospitalOutListContract.IWasteHospitalOutListPresenter {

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
            // Stops before loading or requesting when no view is attached, because getPage must be
            // read from it.
            if (view == null) {
                return;
            }
            view.showLoading();
            // Paging relies on the view returning the page it wants from getPage. The size of each
            // page never changes.
            model.getWasteList(view.getPage(), 10, params, new Observer<BaseEntrie<DataBean<WasteHospitalOutBean>>>() {
                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        // Error code -1 is shared by transport failures and by responses that are
                        // not ok.
                        view.showFailedError(-1, msg);
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<WasteHospitalOutBean>> baseEntrie) {
                    if (view != null) {
                        view.hideLoading();
                        if (baseEntrie.isOk()){
                            // The TypeToken keeps the DataBean<WasteHospitalOutBean> element type,
                            // which would otherwise be erased, so getData can decode into the
                            // concrete bean.
                            DataBean<WasteHospitalOutBean> bean = baseEntrie.getData(new TypeToken<DataBean<WasteHospitalOutBean>>() {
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
