/*
 * Loads one page of detail items for a given batch number. getStorage shows loading, sends url,
 * batchNo, page, page size and search to the model, and hides loading on any reply. A good reply
 * is parsed into a DataBean of CheckSmallBean and passed to the view. A non-ok reply becomes a
 * short toast, and a transport error goes to the view's onError. onViewDestroy stops the model's
 * request so a view that has gone gets no late reply.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.assessment;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.InquireDetaContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.InquireDetaModel;

public class InquireDetaPresenter extends BasePresenter<InquireDetaModel,
        InquireDetaContract.View> implements InquireDetaContract.Presenter {

    @Override
    protected void onViewDestroy() {
        // The null check skips stopping when the model was never created.
        if (model != null) model.stopRequest();
    }

    @Override
    public void getStorage(String url, String batchNo, int currentPage,
                           int pageSize, String search) {
        // Loading shows only with a view attached; both callbacks below hide it again.
        if (getView() != null) getView().showLoading();
        if (model != null)
            model.getStorage(url, batchNo, currentPage, pageSize, search
                    , new Observer<BaseEntrie<DataBean<CheckSmallBean>>>() {
                        @Override
                        public void onError(String message) {
                            // When the view is gone, the error message is dropped along with the
                            // loading update.
                            if (getView() != null) {
                                getView().onError(message);
                                getView().hideLoading();
                            }
                        }

                        @Override
                        public void onNext(BaseEntrie<DataBean<CheckSmallBean>> dataBeanBaseEntrie) {
                            // Loading is hidden before the ok check, so it clears for success and
                            // failure alike.
                            if (getView() != null) getView().hideLoading();
                            if (dataBeanBaseEntrie.isOk()) {
                                if (getView() != null) {
                                    // The TypeToken keeps DataBean<CheckSmallBean> intact at
                                    // runtime so getData can rebuild the paged wrapper with its
                                    // item type.
                                    DataBean<CheckSmallBean> checkSmallBeanDataBean
                                            = dataBeanBaseEntrie.getData(new TypeToken<DataBean<CheckSmallBean>>() {
                                    }.getType(), true);
                                    getView().getStorage(checkSmallBeanDataBean);
                                }
                            } else ToastUtils.showShort(dataBeanBaseEntrie.getMessage());
                        }
                    });
    }
}
