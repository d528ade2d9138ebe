/*
 * Lists waste bills through a presenter and shows their details in WasteBillInfoFragment under the
 * title "电子联单详情". The base lazy fragment drives the flow. Refresh and load-more both ask the
 * presenter for bills. Results come back through getData, and failures through showFailedError or
 * onError, which show a message.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import com.zz.yt.zs.solid.waste.adapters.WasteBillAllAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment;
import com.zz.yt.zs.solid.waste.bean.WasteBillBean;
import com.zz.yt.zs.solid.waste.fragments.info.WasteBillInfoFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.WasteBillAllListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.WasteBillAllListModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.bill.WasteBillAllListPresenter;

import java.util.List;

public class WasteBillAllListFragment extends BaseMessageLazyFragment<WasteBillAllListModel, WasteBillAllListContract.IWasteBillAllListView, WasteBillAllListPresenter, WasteBillAllAdapter> implements WasteBillAllListContract.IWasteBillAllListView {

    @Override
    protected WasteBillAllAdapter initAdapter() {
        return new WasteBillAllAdapter(mRecyclerView);
    }

    @Override
    protected void performRefreshing() {
        // Refresh and load-more make the same presenter call, so any difference between them comes
        // from inherited state such as page, which getPage exposes through the view contract.
        presenter.getBillList();
    }

    @Override
    protected void performMore() {
        presenter.getBillList();
    }

    @Override
    protected boolean isShowInfo() {
        return true;
    }

    @Override
    protected String getInfoFragmentName() {
        return WasteBillInfoFragment.class.getName();
    }

    @Override
    protected String infoTitle() {
        return "电子联单详情";
    }

    @Override
    public WasteBillAllListModel createModel() {
        return new WasteBillAllListModel();
    }

    @Override
    public WasteBillAllListContract.IWasteBillAllListView createView() {
        // The fragment itself is the contract view, so presenter callbacks land in the methods
        // below.
        return this;
    }

    @Override
    public WasteBillAllListPresenter createPresenter() {
        return new WasteBillAllListPresenter();
    }

    @Override
    public void getData(List<WasteBillBean> bean, int count) {
        // Hands the page of bills and the total count to the base class's dealData.
        dealData(bean, count);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showFailedError(int code, String message) {
        // Only the message is shown; the error code is not used.
        showFileMessage(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onError(String throwable) {
        showFileMessage(throwable);
    }
}
