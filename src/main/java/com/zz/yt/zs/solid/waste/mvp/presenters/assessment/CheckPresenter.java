/*
 * Drives the inspection screen through four model calls. getCheckBig loads a page of CheckBigBean
 * items, getCheckSmall loads a list of CheckSmallBean for a search and check type, putWaste
 * submits and returns a batch number, and putJudge submits and returns a generic object. Each call
 * shows loading first and hides it on any reply. A transport error goes to the view's onError,
 * while a non-ok server reply becomes a short toast. Every view access is null-checked because
 * replies may arrive after the view is gone, and onViewDestroy stops the model's request.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.assessment;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CheckBigBean;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.assessment.CheckContract;
import com.zz.yt.zs.solid.waste.mvp.impl.assessment.CheckModel;

import java.util.List;
import java.util.Map;

public class CheckPresenter extends BasePresenter<CheckModel,
        CheckContract.View> implements CheckContract.Presenter {

    @Override
    protected void onViewDestroy() {
        if (model != null) model.stopRequest();
    }

    @Override
    public void getCheckBig(int page, int limit) {
        // Paging here is page and limit only, with no url or filters; the model builds the request
        // from those two values.
        if (getView() != null) getView().showLoading();
        if (model != null)
            model.getCheckBig(page, limit, new Observer<BaseEntrie<DataBean<CheckBigBean>>>() {
                @Override
                public void onError(String message) {
                    if (getView() != null) {
                        getView().onError(message);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<CheckBigBean>> BaseEntrie) {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    if (BaseEntrie.isOk()) {
                        if (getView() != null) {
                            // The TypeToken captures DataBean<CheckBigBean> so getData can rebuild
                            // the paged wrapper with its generic item type.
                            DataBean<CheckBigBean> dataBean = BaseEntrie.getData(new TypeToken<DataBean<CheckBigBean>>() {
                            }.getType(), true);
                            getView().getCheckBig(dataBean);
                        }
                    } else ToastUtils.showShort(BaseEntrie.getMessage());
                }
            });
    }

    @Override
    public void getCheckSmall(String url, String search, String checkType) {
        // Loads all CheckSmallBean items at once: the reply is a plain List, not a paged DataBean.
        if (getView() != null) getView().showLoading();
        if (model != null)
            model.getCheckSmall(url, search, checkType, new Observer<BaseEntrie<List<CheckSmallBean>>>() {
                @Override
                public void onError(String message) {
                    if (getView() != null) {
                        getView().onError(message);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<List<CheckSmallBean>> listBaseEntrie) {
                    if (getView() != null) getView().hideLoading();
                    if (listBaseEntrie.isOk()) {
                        // The payload is parsed as List<CheckSmallBean> through a TypeToken, since
                        // a raw List class would lose the element type.
                        if (getView() != null) {
                            //判断是否为空
                            List<CheckSmallBean> listDataBean = listBaseEntrie.getData(new TypeToken<List<CheckSmallBean>>() {
                            }.getType(), true);
                            getView().getCheckSmall(listDataBean);
                        }
                    } else ToastUtils.showShort(listBaseEntrie.getMessage());
                }
            });
    }

    @Override
    public void putWaste(String back) {
        // The reply body is typed as a map, but only its batch number is read on success.
        if (getView() != null) getView().showLoading();
        if (model != null)
            model.putWaste(back, new Observer<BaseEntrie<Map<Object, Object>>>() {
                @Override
                public void onError(String message) {
                    if (getView() != null) {
                        getView().onError(message);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<Map<Object, Object>> entries) {
                    if (getView() != null) getView().hideLoading();
                    // On success the view gets getBatchNo from the reply rather than the parsed
                    // payload; a null view just drops it.
                    if (entries.isOk()) {
                        if (getView() != null) getView()
                                .putWaste(entries.getBatchNo());
                    } else if (entries.getCode() == 400) {
                        // A 400 code and every other failure both toast the getMsg text, so the
                        // user sees the server's wording in each case.
                        ToastUtils.showShort(entries.getMsg());
                    } else {
                        ToastUtils.showShort(entries.getMsg());
                    }
                }
            });
    }


    @Override
    public void putJudge(String back) {
        // The result is typed only as Object, so whatever getData returns is passed to the view
        // unchanged.
        if (getView() != null) getView().showLoading();
        if (model != null)
            model.putJudge(back, new Observer<BaseEntrie<Object>>() {
                @Override
                public void onError(String message) {
                    if (getView() != null) {
                        getView().onError(message);
                        getView().hideLoading();
                    }
                }

                @Override
                public void onNext(BaseEntrie<Object> objectBaseEntrie) {
                    if (getView() != null) getView().hideLoading();
                    if (objectBaseEntrie.isOk()) {
                        if (getView() != null) {
                            // Passing Object.class requests no specific shape, so the view must
                            // inspect the returned value itself.
                            Object object = objectBaseEntrie.getData(Object.class, true);
                            getView().putJudge(object);
                        }
                    } else ToastUtils.showShort(objectBaseEntrie.getMessage());
                }
            });
    }

}
