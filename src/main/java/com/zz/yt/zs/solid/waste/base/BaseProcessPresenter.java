/*
 * Connects a BaseProcessContract.View to a BaseProcessModel for three calls: loading the menu and
 * two kinds of submission. Each call shows the loading dialog and passes the URL and map to the
 * model with an Observer. In the callbacks it hides the dialog and checks isOk before handing the
 * payload to the view. The view is checked for null in each callback, because it may be gone
 * before the reply arrives.
 */
package com.zz.yt.zs.solid.waste.base;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;

import java.util.HashMap;

public class BaseProcessPresenter<T, API> extends BasePresenter<BaseProcessModel<T, API>, BaseProcessContract.View>
        implements BaseProcessContract.Presenter {

    @Override
    public void onGetMenu(String url, HashMap<String, Object> objectHashMap) {
        if (getView() != null) {
            getView().showLoading();
        }
        if (model != null) {
            model.onGetMenu(url, objectHashMap, new Observer<BaseEntrie<T>>() {
                @Override
                public void onError(String errorMsg) {
                    if (getView() != null) {
                        getView().onError(errorMsg);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<T> data) {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    // A load reply that is not ok only toasts its message. setMenu is not called,
                    // so the screen keeps its current content.
                    if (data.isOk()) {
                        if (getView() != null)
                            getView().setMenu(data);
                    } else {
                        ToastUtils.showShort(data.getMsg());
                    }
                }
            });
        }
    }

    @Override
    protected void onViewDestroy() {
        // Runs when the view is destroyed. The base model's stopRequest is empty, so any
        // cancelling depends on the subclass model.
        if (model != null)
            model.stopRequest();
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> objectHashMap) {
        if (getView() != null) {
            getView().showLoading();
        }
        if (model != null) {
            model.submissionBody(url, objectHashMap, new Observer<BaseEntrie<Object>>() {
                @Override
                public void onError(String errorMsg) {
                    if (getView() != null) {
                        getView().onError(errorMsg);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<Object> data) {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    if (data.isOk()) {
                        if (getView() != null) {
                            // The payload is converted to a plain Object. BaseProcessFragment
                            // ignores it and finishes the activity.
                            Object dates = data.getData(Object.class, true);
                            getView().submissionBody(dates);
                        }
                    } else if (getView() != null) {
                        // A body submission that is not ok goes through view.onError, which in
                        // BaseProcessFragment also shows the no-data state.
                        getView().onError(data.getMsg());
                    }
                }
            });
        }
    }

    @Override
    public void submission(String url, HashMap<String, Object> objectHashMap) {
        if (getView() != null) {
            getView().showLoading();
        }
        if (model != null) {
            model.submission(url, objectHashMap, new Observer<BaseEntrie<Object>>() {
                @Override
                public void onError(String errorMsg) {
                    if (getView() != null) {
                        // Here an error is only toasted, not passed to view.onError, so the screen
                        // keeps its content and buttons.
                        ToastUtils.showShort(errorMsg);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<Object> data) {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    if (data.isOk()) {
                        if (getView() != null) {
                            // The plain-Object conversion matches submissionBody, and
                            // BaseProcessFragment treats both replies the same way.
                            Object dates = data.getData(Object.class, true);
                            getView().submission(dates);
                        }
                    } else {
                        ToastUtils.showShort(data.getMessage());
                    }
                }
            });
        }
    }

}
