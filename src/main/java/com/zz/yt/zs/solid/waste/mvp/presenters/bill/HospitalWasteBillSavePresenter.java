/*
 * Backs a hospital waste bill entry screen with three requests: loading the handling companies,
 * loading the waste names for a given id, and submitting the bill to a URL. Each request shows a
 * loading indicator on the view, and each response hides it before passing data or an error back.
 * Both list loads arrive through the same view.getData callback, told apart by the WASTE_CODE and
 * COMPANY_CODE tags, so the view has to branch on that tag. Pending model requests are stopped in
 * onViewDestroy.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.bill;

import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CompanyBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.HospitalWasteBillContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.HospitalWasteBillSaveModel;

import java.util.Map;

/**
 * 医疗废物
 */
public class HospitalWasteBillSavePresenter extends BasePresenter<HospitalWasteBillSaveModel, HospitalWasteBillContract.IHospitalWasteBillSaveView> implements HospitalWasteBillContract.IHospitalWasteBillSavePresenter {
    /**
     * These tags are passed with list results to view.getData. They must stay distinct because the
     * company list and the waste list both arrive through that one callback.
     */
    public final static int WASTE_CODE = 1;
    public final static int COMPANY_CODE = 2;

    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }

    /*获取处理单位*/
    @Override
    public void getCompanyList() {
        view = getView();
        if (view != null) {
            view.showLoading();
        }

        model.getCompanyList(new Observer<BaseEntrie<DataBean<CompanyBean>>>() {
            @Override
            public void onError(String error) {
                if (view != null) {
                    view.hideLoading();
                    view.onError(error);
                }
            }

            @Override
            public void onNext(BaseEntrie<DataBean<CompanyBean>> result) {
                if (view != null) {
                    view.hideLoading();
                    if (result.isOk()) {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // DataBean<CompanyBean> at runtime, which a plain class literal would
                        // lose. The inner getData then supplies the rows that go to the view
                        // tagged COMPANY_CODE.
                        DataBean<CompanyBean> data = result.getData(new TypeToken<DataBean<CompanyBean>>() {
                        }.getType(), true);
                        view.getData(data.getData(), COMPANY_CODE);
                    } else {
                        view.onError("失败");
                    }

                }
            }
        });
    }

    /*获取废物名称list*/
    @Override
    public void getWasteList(String id) {
        // When no model is attached this method does nothing at all, not even showing the loading
        // indicator. getCompanyList has no such check.
        if (null != model) {
            view = getView();
            if (view != null) {
                view.showLoading();
            }

            model.getWasteList(id, new Observer<BaseEntrie<DataBean<WasteBean>>>() {
                @Override
                public void onError(String error) {
                    if (view != null) {
                        view.hideLoading();
                        view.onError(error);
                    }
                }

                @Override
                public void onNext(BaseEntrie<DataBean<WasteBean>> result) {
                    if (view != null) {
                        view.hideLoading();
                        if (result.isOk()) {
                            // The steps match the company branch, but with a WasteBean type token
                            // and the WASTE_CODE tag. A not-OK response shows the fixed failure
                            // message rather than the server's text.
                            DataBean<WasteBean> data = result.getData(new TypeToken<DataBean<WasteBean>>() {
                            }.getType(), true);
                            view.getData(data.getData(), WASTE_CODE);
                        } else {
                            view.onError("失败");
                        }

                    }
                }
            });
        }
    }


    @Override
    public void dealBill(String url, Map<?, ?> map) {
        if (model != null) {
            view = getView();
            if (view != null) {
                view.showLoading();
            }

            model.dealBill(url, map, new Observer<BaseEntrie>() {
                @Override
                public void onError(String error) {
                    if (view != null) {
                        view.hideLoading();
                        view.onError(error);
                    }
                }

                @Override
                public void onNext(BaseEntrie result) {
                    if (view != null) {
                        view.hideLoading();
                        // Success here is judged by a code of exactly 200 rather than by isOk. A
                        // non-200 response shows a fixed failure message rather than the server's
                        // text.
                        if (result.getCode() == 200) {
                            view.success();
                        } else {
                            view.onError("失败");
                        }
                    }
                }
            });

        }
    }
}
