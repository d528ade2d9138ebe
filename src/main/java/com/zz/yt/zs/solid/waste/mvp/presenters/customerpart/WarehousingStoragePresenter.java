/*
 * Drives the warehousing screen. Each method shows loading, makes one model request (a paged
 * storage list, a JSON array query, a warehousing submission, the company list or a signature
 * upload), and passes the decoded result to the matching view method. The view is fetched with
 * getView() each time instead of being cached, so a view detached during a request is skipped.
 * Responses that are not ok are reported by a toast, and transport errors go to the view's
 * onError. onViewDestroy stops the model's pending request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.customerpart;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WarehousingStorageContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;

import java.util.HashMap;
import java.util.List;

/**
 * T is the payload type of getJsonArray responses. It is only passed through to the model and the
 * view and is never inspected here.
 */
public class WarehousingStoragePresenter<T> extends BasePresenter<WarehousingStorageModel<T>, WarehousingStorageContract.View> implements WarehousingStorageContract.Presenter {
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    @Override
    public void getStorage(String url, String companyId, int page, int limit) {

        if (getView() != null) getView().showLoading();
        if (model != null) {
            // page and limit are forwarded unchanged, so here the caller controls paging, not the
            // view.
            model.getStorage(url, companyId, page, limit, new Observer<BaseEntrie<DataBean<OperationWarehousingBean>>>() {
                @Override
                public void onError(String msg) {
                    if (getView() != null) {
                        // In each error callback of this class, the view's onError runs before
                        // hideLoading.
                        getView().onError(msg);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<OperationWarehousingBean>> baseEntrie) {
                    // hideLoading runs before the outcome check, so the indicator is cleared for
                    // both success and failure.
                    if (getView() != null) getView().hideLoading();

                    if (baseEntrie.isOk()) {
                        if (getView() != null) {
                            DataBean<OperationWarehousingBean> dbTaskBean = baseEntrie.getData(new TypeToken<DataBean<OperationWarehousingBean>>() {
                            }.getType(), true);
                            getView().getStorage(dbTaskBean);
                        }
                    } else {
                        // This toast reads getMessage(), while the other methods read getMsg(). It
                        // is shown even when no view is attached.
                        ToastUtils.showShort(baseEntrie.getMessage());
                    }

                }
            });
        }
    }

    @Override
    public void getJsonArray(String url, HashMap<String, Object> map) {
        if (getView() != null) getView().showLoading();
        if (model != null) {
            model.getJsonArray(url, map, new Observer<BaseEntrie<T>>() {
                @Override
                public void onError(String msg) {
                    if (getView() != null) {
                        getView().onError(msg);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<T> tBaseEntrie) {
                    if (getView() != null) getView().hideLoading();

                    if (tBaseEntrie.isOk()) {
                        if (getView() != null) {
                            // The whole response wrapper goes to the view undecoded, and the view
                            // is left to extract the T payload.
                            getView().getJsonArray(tBaseEntrie);
                        }
                    } else {
                        ToastUtils.showShort(tBaseEntrie.getMsg());
                    }
                }
            });
        }
    }

    @Override
    public void warehousing(String url, String map) {
        if (getView() != null) getView().showLoading();
        if (model != null) {
            model.warehousing(url, map, new Observer<BaseEntrie<Object>>() {
                @Override
                public void onError(String msg) {
                    if (getView() != null) {
                        getView().onError(msg);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<Object> tBaseEntrie) {
                    if (getView() != null) getView().hideLoading();
                    if (tBaseEntrie.isOk()) {
                        if (getView() != null) {
                            // String concatenation passes the payload to the view as its
                            // toString() text. A null payload arrives as the text "null".
                            getView().warehousing("" + tBaseEntrie.getData(Object.class, true));
                        }
                    } else {
                        ToastUtils.showShort(tBaseEntrie.getMsg());
                    }

                }
            });
        }
    }

    @Override
    public void getCompany() {
        // getCompany takes no arguments, so any filtering of the company list is decided by the
        // model.
        if (getView() != null) getView().showLoading();
        if (model != null) {
            model.getCompany(new Observer<BaseEntrie<List<JointQueryBean>>>() {
                @Override
                public void onError(String msg) {
                    if (getView() != null) {
                        getView().onError(msg);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<List<JointQueryBean>> tBaseEntrie) {
                    if (getView() != null) getView().hideLoading();
                    if (tBaseEntrie.isOk()) {
                        // Decoding happens before the view check, so the list is parsed even when
                        // the view has gone.
                        List<JointQueryBean> data = tBaseEntrie.getData(new TypeToken<List<JointQueryBean>>() {
                        }.getType(), true);
                        if (getView() != null) getView().getCompany(data);
                    } else {
                        ToastUtils.showShort(tBaseEntrie.getMsg());
                    }
                }
            });
        }
    }

    @Override
    public void upSignature(String url,String file) {
        if (getView() != null) getView().showLoading();
        if (model != null) {
            // file travels to the model as a String. On success the view receives the response's
            // String data.
            model.doUpSignature(url,file, new Observer<BaseEntrie<String>>() {
                @Override
                public void onError(String msg) {
                    if (getView() != null) {
                        getView().onError(msg);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<String> tBaseEntrie) {
                    if (getView() != null) getView().hideLoading();
                    if (tBaseEntrie.isOk()) {
                        if (getView() != null)
                            getView().upSignature(tBaseEntrie.getData(String.class, true));
                    } else {
                        ToastUtils.showShort(tBaseEntrie.getMsg());
                    }
                }
            });
        }
    }
}
