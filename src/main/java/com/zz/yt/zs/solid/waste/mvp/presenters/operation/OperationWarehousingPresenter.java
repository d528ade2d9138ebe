/*
 * Drives a warehousing screen through four requests: a paged list by code, a lookup by bill
 * number, the full waste list, and submission of a JSON body. Every request follows one pattern:
 * show loading, call the model with an observer, hide loading on either outcome, and on an ok
 * response parse the payload and pass it to the matching view method, otherwise toast the server
 * text. onViewDestroy stops the model's pending requests.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.operation;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.operation.OperationWarehousingContract;

import java.util.List;

public class OperationWarehousingPresenter extends BasePresenter<OperationWarehousingContract.Model, OperationWarehousingContract.View> implements OperationWarehousingContract.Presenter {
    @Override
    protected void onViewDestroy() {
        // Guarded because the model may not be attached.
        if (model != null) {
            model.stopRequest();
        }
    }

    @Override
    public void getStorage(String url, String code, int pageNum, int pageSize) {

        if (getView() != null) {
            getView().showLoading();
        }
        if (model != null) {
            // Passes url, code, page number and page size to the model; the result arrives later
            // on this observer.
            model.getStorage(url, code, pageNum, pageSize, new Observer<BaseEntrie<DataBean<OperationWarehousingBean>>>() {
                @Override
                public void onError(String error) {
                    if (getView() != null) {
                        // On failure the view first shows the error and then hides the loading
                        // indicator; getView() is rechecked because the view may be detached
                        // before the callback runs.
                        getView().onError(error);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<OperationWarehousingBean>> entries) {
                    // Loading is hidden before the ok check, so the indicator clears whether or
                    // not the response succeeded.
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    if (entries.isOk()) {
                        if (getView() != null) {
                            // The TypeToken subclass keeps the generic type
                            // DataBean<OperationWarehousingBean> for parsing; a class literal
                            // would lose the type argument.
                            DataBean<OperationWarehousingBean> databean = entries.getData(new TypeToken<DataBean<OperationWarehousingBean>>() {
                            }.getType(), true);
                            getView().getStorage(databean);
                        }
                    } else {
                        ToastUtils.showShort(entries.getMessage());
                    }
                }
            });
        }

    }

    @Override
    public void byBill(String url, String billNum) {

        if (getView() != null) {
            getView().showLoading();
        }
        if (model != null) {
            // Looks up one record by bill number, so the result is a single bean rather than a
            // page.
            model.byBill(url, billNum, new Observer<BaseEntrie<OperationWarehousingBean>>() {
                @Override
                public void onError(String error) {
                    if (getView() != null) {
                        getView().onError(error);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<OperationWarehousingBean> entries) {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    if (entries.isOk()) {
                        if (getView() != null) {
                            // The payload is not generic, so a class literal is enough for parsing
                            // here.
                            OperationWarehousingBean data = entries.getData(OperationWarehousingBean.class, true);
                            getView().getByBill(data);
                        }
                    } else {
                        ToastUtils.showShort(entries.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void wasteAll() {
        if (getView() != null) {
            getView().showLoading();
        }
        if (model != null) {
            // Takes no arguments; the whole list of waste entries comes back in one response.
            model.wasteAll(new Observer<BaseEntrie<List<JointBean>>>() {
                @Override
                public void onError(String error) {
                    if (getView() != null) {
                        getView().onError(error);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<List<JointBean>> entries) {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    if (entries.isOk()) {
                        if (getView() != null) {
                            // Parsed through a TypeToken so that the element type JointBean
                            // survives type erasure.
                            List<JointBean> data = entries.getData(new TypeToken<List<JointBean>>() {
                            }.getType(), true);
                            getView().wasteAll(data);
                        }
                    } else {
                        ToastUtils.showShort(entries.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void warehousing(String url, String json) {
        if (getView() != null) {
            getView().showLoading();
        }
        if (model != null) {
            // The body is sent as an already serialized JSON string, and the response payload is
            // not read, hence the Object type.
            model.warehousing(url, json, new Observer<BaseEntrie<Object>>() {
                @Override
                public void onError(String error) {
                    if (getView() != null) {
                        getView().onError(error);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<Object> entries) {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    if (entries.isOk()) {
                        if (getView() != null) {
                            // Success carries no data to the view, only a fixed confirmation text.
                            getView().warehousing("危废入库成功");
                        }
                    } else {
                        // This failure path reads getMsg() for the toast, while the other three
                        // requests here read getMessage().
                        ToastUtils.showShort(entries.getMsg());
                    }
                }
            });
        }
    }
}
