/*
 * Loads one page of medical waste collection records and hands the attached view the rows and the
 * total count, or an error. The page number comes from the view and the page size is fixed, so
 * paging moves forward only when getPage returns a different value between calls. onViewDestroy
 * stops the model's pending request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.customerpart;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteCollectBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.MedicalWasteCollectListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.MedicalWasteCollectListModel;

import java.util.HashMap;

public class MedicalWasteCollectListPresenter extends BasePresenter<MedicalWasteCollectListModel, MedicalWasteCollectListContract.IMedicaWasteCollectListView> implements MedicalWasteCollectListContract.IMedicaWasteCollectListPresenter {

    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }

    @Override
    public void getCollectList(HashMap<String, Object> params) {
        if (null != model) {
            view = getView();
            // No request is sent without a view, because the page number has to be read from it.
            if (view == null) {
                return;
            }
            view.showLoading();
            // Page size is fixed at 10, so the view's getPage value alone picks which slice comes
            // back.
            model.getCollectList(view.getPage(), 10, params, new Observer<BaseEntrie<DataBean<MedicalWasteCollectBean>>>() {
                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.hideLoading();
                        // -1 is passed as the error code both for transport errors and for
                        // responses that are not ok.
                        view.showFailedError(-1, msg);
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<MedicalWasteCollectBean>> baseEntrie) {
                    if (view != null) {
                        view.hideLoading();
                        if (baseEntrie.isOk()){
                            // The TypeToken passes the full generic type
                            // DataBean<MedicalWasteCollectBean> to getData, since erasure removes
                            // it from the observer at runtime.
                            DataBean<MedicalWasteCollectBean> dataDataBean = baseEntrie.getData(new TypeToken<DataBean<MedicalWasteCollectBean>>() {
                            }.getType(), true);
                            view.getData(dataDataBean.getData(), dataDataBean.getTotal());
                        } else {
                            view.showFailedError(-1, baseEntrie.getMsg());
                        }

                    }
                }
            });
        }
    }
}
