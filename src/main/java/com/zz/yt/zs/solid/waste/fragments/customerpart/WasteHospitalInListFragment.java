/*
 * Shows a paged, searchable list of hospital inbound records. Refresh, load-more and search all
 * call presenter.getWasteList with the map from getMap. The presenter returns results through
 * getData, which hands them to dealData. Tapping a row opens the batch detail screen with that
 * row's batch number. The extra action opens MedicalWasteFragment to record a new inbound entry.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.zz.yt.zs.solid.waste.adapters.WasteHospitalInAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalInListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteHospitalInListModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WasteHospitalInListPresenter;

import java.util.HashMap;
import java.util.List;

public class WasteHospitalInListFragment extends BaseMessageLazyFragment<WasteHospitalInListModel,
        WasteHospitalInListContract.IWasteHospitalInListView,
        WasteHospitalInListPresenter, WasteHospitalInAdapter> implements WasteHospitalInListContract.IWasteHospitalInListView {

    @Override
    protected WasteHospitalInAdapter initAdapter() {
        return new WasteHospitalInAdapter(mRecyclerView);
    }

    @Override
    protected void performRefreshing() {
        // Refresh and load-more send the same name-only map, and the page index is available
        // separately through getPage.
        presenter.getWasteList(getMap());
    }

    @Override
    protected void performMore() {
        presenter.getWasteList(getMap());
    }

    @Override
    public WasteHospitalInListModel createModel() {
        return new WasteHospitalInListModel();
    }

    @Override
    public WasteHospitalInListPresenter createPresenter() {
        return new WasteHospitalInListPresenter();
    }

    @Override
    public void getData(List<WasteHospitalInBean> list, int total) {
        // Passes the list and the total count to dealData, which decides how the adapter is
        // updated.
        dealData(list, total);
    }

    @Override
    public void showFailedError(int status, String msg) {
        showFileMessage(msg);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The extra action is configured only when the base class has created mSetPerformMore.
        if (mSetPerformMore != null) {
            mSetPerformMore.setMoreTitle("入库");
            mSetPerformMore.setIsPerformMore(true);
        }
        tvSearch.setHint("请输入废物名称查询");
    }

    @Override
    protected void search() {
        // The base search runs first, then the list is requested with the current search text.
        super.search();
        presenter.getWasteList(getMap());
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        // When isRefresh is set, the search box is cleared and an empty name is sent, so a refresh
        // always shows the unfiltered list. Otherwise the typed text is used as the name filter.
        if (isRefresh) {
            // a refresh clears the search text
            tvSearch.setText("");
        }
        map.put("name", isRefresh ? "" : tvSearch.getText().toString());
        return map;
    }

    @Override
    protected boolean isShowInfo() {
        return true;
    }

    @Override
    protected String getInfoFragmentName() {
        return WasteHospitalInAbolishFragment.class.getName();
    }

    @Override
    public void performFun(int position) {
        // Hosts MedicalWasteFragment inside BaseProcessActivity with the inbound title. Because
        // the start call goes through the activity, any result for request 1000 returns to the
        // activity and not to this fragment.
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", MedicalWasteFragment.class.getName());
        Bundle bundle = new Bundle();
        intent.putExtra("title", "医废入库");
        intent.putExtra("OPERATE", false);
        intent.putExtra("TITLE_BOOLEAN", true);
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent = new Intent(getContext(), BaseProcessActivity.class);
        intent.putExtra("title", infoTitle());
        // The tapped row's batch number becomes "Code", which WasteHospitalInAbolishFragment reads
        // to query the batch. OPERATE is false for this detail screen.
        intent.putExtra("Code", mAdapter.getData().get(position).getBatchNo());
        intent.putExtra("OPERATE", false);
        intent.putExtra("fragmentString", getInfoFragmentName());
        startActivity(intent);
    }

    @Override
    public WasteHospitalInListContract.IWasteHospitalInListView createView() {
        return this;
    }

    @Override
    protected String infoTitle() {
        return "医废入库详情";
    }

    @Override
    public void onError(String msg) {
        showFileMessage(msg);
    }
}
