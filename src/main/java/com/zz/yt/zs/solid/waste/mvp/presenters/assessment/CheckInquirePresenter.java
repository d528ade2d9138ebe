/*
 * Loads a page of inspection-query results matching a search string for its view. getStorage shows
 * loading, passes url, page, size and search to the model, and handles the reply. A good reply is
 * parsed into a DataBean of CompanyDateBean and given to the view. A non-ok reply shows the server
 * message as a short toast, while a transport error goes to the view's onError. onViewDestroy
 * stops the model's request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.assessment;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.CheckInquireContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.CheckInquireModel;

public class CheckInquirePresenter extends BasePresenter<CheckInquireModel,
        CheckInquireContract.View> implements CheckInquireContract.Presenter {

    @Override
    protected void onViewDestroy() {
        if (model != null) model.stopRequest();
    }

    @Override
    public void getStorage(String url, int page, int pageSize, String search) {
        // Loading is shown only with a view attached, and each reply path below hides it again.
        if (getView() != null) getView().showLoading();
        if (model != null)
            model.getStorage(url, page, pageSize, search, new Observer<BaseEntrie<DataBean<CompanyDateBean>>>() {
                @Override
                public void onError(String message) {
                    // Both the error message and hiding of loading are skipped when the view is
                    // already gone.
                    if (getView() != null) {
                        getView().onError(message);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<CompanyDateBean>> BaseEntrie) {
                    if (getView() != null) getView().hideLoading();
                    // Unlike a transport error, a non-ok reply uses getMessage in a toast, so it
                    // appears even when no view is attached.
                    if (BaseEntrie.isOk()) {
                        if (getView() != null) {
                            // Parses the payload through a TypeToken so the nested generic type
                            // DataBean<CompanyDateBean> survives erasure.
                            DataBean<CompanyDateBean> companyDateBeanDataBean
                                    = BaseEntrie.getData(new TypeToken<DataBean<CompanyDateBean>>() {}.getType(),
                                    true);
                            getView().getStorage(companyDateBeanDataBean);
                        }
                    } else ToastUtils.showShort(BaseEntrie.getMessage());
                }
            });
    }
}
