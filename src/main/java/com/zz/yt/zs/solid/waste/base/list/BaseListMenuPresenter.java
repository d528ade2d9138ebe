/*
 * Runs one page request and sends the outcome to the view. It shows loading and calls the model's
 * onGetMenu with an Observer. Each callback checks getView for null, because the view may be gone
 * when the reply arrives. A reply whose isOk is false goes to the view's onError with its message.
 */
package com.zz.yt.zs.solid.waste.base.list;

import com.blankj.utilcode.util.GsonUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.bean.DataBean;

import java.util.HashMap;

public class BaseListMenuPresenter<T, Api> extends BasePresenter<BaseListMenuModel<T, Api>, ListMenuContract.View<T>>
        implements ListMenuContract.Presenter {
    @Override
    public void onGetMenu(String url, int pageNumber, int pageSize, HashMap<String, Object> hashMap) {
        if (getView() != null)
            getView().showLoading();

        if (model != null)
            model.onGetMenu(url, pageNumber, pageSize, hashMap, new Observer<BaseEntrie<DataBean<T>>>() {

                @Override
                public void onError(String error) {
                    if (getView() != null) {

                        // onError runs before hideLoading, so the fragment stops the refresh
                        // indicator and adjusts page first.
                        getView().onError(error);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<T>> data) {
                    if (getView() != null)
                        getView().hideLoading();
                    // Logs every response as JSON before the status check.
                    LatteLogger.json(GsonUtils.toJson(data));
                    if (data.isOk()) {
                        if (getView() != null)
                            getView().setMenu(data);
                    } else if (getView() != null) {
                        getView().onError(data.getMsg());
                    }
                }
            });
    }

    @Override
    protected void onViewDestroy() {
        // stopRequest is called when the view is destroyed; BaseListMenuModel's version does
        // nothing.
        if (model != null) {
            model.stopRequest();
        }
    }
}
