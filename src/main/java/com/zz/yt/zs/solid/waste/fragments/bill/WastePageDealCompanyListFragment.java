/*
 * Shows a paged list of HospitalWasteBillCompanyBean items inside a lazy-loading list base, wired
 * as both MVP view and owner of its model and presenter. Refresh and load-more both ask the
 * presenter for bills, and the presenter reads the current page through getPage. Results return
 * via getData, which passes the items and the total page count to the base's dealData. Failures
 * from either error callback are shown with showFileMessage.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import com.zz.yt.zs.solid.waste.adapters.WasteBillCompanyAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment;
import com.zz.yt.zs.solid.waste.bean.HospitalWasteBillCompanyBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WastePageDealCompanyListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.WastePageDealCompanyListModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.bill.WastePageDealCompanyListPresenter;

import java.util.List;

public class WastePageDealCompanyListFragment extends BaseMessageLazyFragment<WastePageDealCompanyListModel, WastePageDealCompanyListContract.IWastePageDealCompanyListView, WastePageDealCompanyListPresenter, WasteBillCompanyAdapter> implements WastePageDealCompanyListContract.IWastePageDealCompanyListView {


    @Override
    protected String infoTitle() {
        return "联单确认";
    }

    @Override
    protected WasteBillCompanyAdapter initAdapter() {
        // The adapter is bound to the base's mRecyclerView, so that view must exist before
        // initAdapter is called.
        return new WasteBillCompanyAdapter(mRecyclerView);
    }


    @Override
    protected boolean isResult() {
        return true;
    }

    @Override
    protected boolean isShowInfo() {
        return true;
    }

    @Override
    protected void performRefreshing() {
        // Refresh and load-more make the same call. Which page gets fetched depends only on the
        // page field that getPage exposes.
        presenter.getBillList();
    }

    @Override
    protected void performMore() {
        presenter.getBillList();
    }

    @Override
    protected String getInfoFragmentName() {
        // Returns the class name of AffirmHospitalWasteBillFragment for the base class to use as
        // its info fragment.
        return AffirmHospitalWasteBillFragment.class.getName();
    }

    @Override
    public WastePageDealCompanyListModel createModel() {
        return new WastePageDealCompanyListModel();
    }

    @Override
    public WastePageDealCompanyListContract.IWastePageDealCompanyListView createView() {
        // The fragment itself acts as the presenter's view.
        return this;
    }

    @Override
    public WastePageDealCompanyListPresenter createPresenter() {
        return new WastePageDealCompanyListPresenter();
    }

    @Override
    public void getData(List<HospitalWasteBillCompanyBean> result, int totalPage) {
        dealData(result, totalPage);
    }

    @Override
    public void showFailedError(int resultCode, String errMessage) {
        // The result code is ignored, and only the message text is shown.
        showFileMessage(errMessage);
    }

    @Override
    public int getPage() {
        return page;
    }

    /**
     * The presenter's loading callbacks have no visible effect on this screen.
     */
    @Override
    public void hideLoading() {
        ;
    }

    @Override
    public void showLoading() {
        ;
    }

    @Override
    public void onError(String throwable) {
        showFileMessage(throwable);
    }
}
