/*
 * Loads a page of enterprise assessment data for its view. getStorage shows a loading state and
 * asks the model for the page. On reply it hides loading and either hands the parsed DataBean of
 * CompanyDateBean to the view or reports the server message through the view's onError. Every
 * callback checks getView() for null because the reply can arrive after the view has gone, and
 * onViewDestroy stops the model's request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.assessment;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.AssessmentEnterpriseContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.AssessmentEnterpriseModel;

import java.util.HashMap;

public class AssessmentEnterprisePresenter extends BasePresenter<AssessmentEnterpriseModel,
        AssessmentEnterpriseContract.View> implements AssessmentEnterpriseContract.Presenter {
    @Override
    protected void onViewDestroy() {
        // Stops the pending request when the view is destroyed, so no later reply is delivered to
        // it; the null check covers a model that was never set.
        if (model != null) model.stopRequest();
    }


    @Override
    public void getStorage(String back, int page, int limit, HashMap<String, Object> map) {
        if (getView() != null) getView().showLoading();
        if (model != null)
            model.getStorage(back, page, limit, map, new Observer<BaseEntrie<DataBean<CompanyDateBean>>>() {
                @Override
                public void onError(String message) {
                    // Loading is hidden only when a view is still attached; transport errors go to
                    // the view's onError, not to a toast.
                    if (getView() != null) {
                        getView().onError(message);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<CompanyDateBean>> companyDateBeanBaseEntrie) {
                    if (getView() != null) getView().hideLoading();
                    // A reply that is not ok is also routed to the view's onError, using getMsg,
                    // so the view sees server and transport failures the same way.
                    if (companyDateBeanBaseEntrie.isOk()) {
                        if (getView() != null) {//判断是否为空
                            // The anonymous TypeToken subclass keeps the full generic type
                            // DataBean<CompanyDateBean> at runtime, which a class literal loses to
                            // erasure, so getData can build the nested type.
                            DataBean<CompanyDateBean> listDataBean = companyDateBeanBaseEntrie.getData(new TypeToken<DataBean<CompanyDateBean>>() {
                            }.getType(), true);
                            getView().getStorage(listDataBean);
                        }
                    } else if (getView() != null) getView().onError(companyDateBeanBaseEntrie.getMsg());
                }
            });
    }


}
