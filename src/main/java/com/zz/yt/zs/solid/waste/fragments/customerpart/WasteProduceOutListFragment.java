/*
 * Lists waste outbound records with a search by waste name and opens a detail screen for a tapped
 * record. Refresh, load-more and search all call presenter.getWasteList with the map from getMap.
 * Results come back through getData into dealData, and errors are shown through showFileMessage. A
 * tap opens BaseProcessActivity hosting WasteProduceOutAbolishFragment, passing the record's batch
 * number and bill code as the extras that fragment reads. update restarts the list through the
 * refresh layout.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zz.yt.zs.solid.waste.adapters.WasteProduceOutAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceOutListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteProduceOutListModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WasteProduceOutListPresenter;
import com.zz.yt.zs.solid.waste.net.AssessmentUp;

import java.util.HashMap;
import java.util.List;

public class WasteProduceOutListFragment extends BaseMessageLazyFragment<WasteProduceOutListModel, WasteProduceOutListContract.IWasteProduceOutListView,
        WasteProduceOutListPresenter, WasteProduceOutAdapter> implements WasteProduceOutListContract.IWasteProduceOutListView, AssessmentUp {

    @Override
    protected void initUI() {
        super.initUI();
        tvSearch.setHint("请输入危废名称查询");
    }

    @Override
    protected WasteProduceOutAdapter initAdapter() {
        return new WasteProduceOutAdapter(mRecyclerView);
    }

    @Override
    protected void search() {
        super.search();
        // Runs a query with the current search text, since isRefresh decides in getMap whether
        // that text is used.
        presenter.getWasteList(getMap());
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        String name = "";
        // A refresh clears the search box and sends an empty name, so the full list is reloaded.
        // Other loads use the typed name.
        if (isRefresh) {
            tvSearch.setText("");
        } else {
            name = tvSearch.getText().toString();
        }
        map.put("name", name);
        return map;
    }

    @Override
    protected void performRefreshing() {
        presenter.getWasteList(getMap());
    }

    @Override
    protected void performMore() {
        // Load-more sends the same name-only map, so paging depends on the inherited page counter
        // that getPage exposes.
        presenter.getWasteList(getMap());
    }

    @Override
    public WasteProduceOutListModel createModel() {
        return new WasteProduceOutListModel();
    }

    @Override
    public WasteProduceOutListPresenter createPresenter() {
        return new WasteProduceOutListPresenter();
    }

    @Override
    public void getData(List<WasteProduceOutBean> bean, int count) {
        dealData(bean, count);
    }

    @Override
    public void showFailedError(int code, String message) {
        showFileMessage(message);
    }

    @Override
    public int getPage() {
        // Exposes the base class's page counter to the presenter.
        return page;
    }

    @Override
    public void onError(String throwable) {
        showFileMessage(throwable);
    }

    @Override
    protected String getInfoFragmentName() {
        return WasteProduceOutAbolishFragment.class.getName();
    }

    @Override
    protected boolean isShowInfo() {
        return true;
    }

    @Override
    protected String infoTitle() {
        return "产废出库详情";
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Builds the intent that BaseProcessActivity uses to host WasteProduceOutAbolishFragment.
        Intent intent = new Intent(getContext(), BaseProcessActivity.class);
        intent.putExtra("title", infoTitle());
        // The batch number becomes the Code extra, which the detail fragment sends as batchNo in
        // its page query.
        intent.putExtra("Code", mAdapter.getData().get(position).getBatchNo());
        // OPERATE false opens the detail in view-only mode.
        intent.putExtra("OPERATE", false);
        // The bill code becomes the billCode extra that the detail fragment uses for its
        // joint-bill lookup.
        intent.putExtra("billCode", mAdapter.getData().get(position).getBillCode() + "");
        intent.putExtra("fragmentString", getInfoFragmentName());
        startActivity(intent);
    }

    /**
     * This view shows no loading indicator of its own.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void update(Object message) {
        // Ignores the message content and triggers the refresh layout's refresh.
        mRefreshLayout.beginRefreshing();
    }

    @Override
    public WasteProduceOutListContract.IWasteProduceOutListView createView() {
        return this;
    }

    @Override
    public String getEndTime() {
        // Returns an empty string for both time bounds, because this list offers no date range.
        return "";
    }

    @Override
    public String getStartTime() {
        return "";
    }
}
