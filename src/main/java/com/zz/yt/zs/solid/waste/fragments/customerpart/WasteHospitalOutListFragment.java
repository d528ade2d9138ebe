/*
 * Shows a searchable, paged list of records and opens a detail screen for a tapped row. Search,
 * pull-to-refresh and load-more each call presenter.getWasteList with the map from getMap, and the
 * name filter in that map depends on the inherited isRefresh flag. Results come back through
 * getData, which passes the rows and the total count to the inherited dealData. The current page
 * is read back through getPage, and both error callbacks end in showFileMessage.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zz.yt.zs.solid.waste.adapters.WasteHospitalOutAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalOutBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteHospitalOutListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteHospitalOutListModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WasteHospitalOutListPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * 医废出库列表
 */
public class WasteHospitalOutListFragment extends BaseMessageLazyFragment<WasteHospitalOutListModel, WasteHospitalOutListContract.IWasteHospitalOutListView, WasteHospitalOutListPresenter, WasteHospitalOutAdapter>
        implements WasteHospitalOutListContract.IWasteHospitalOutListView {

    @Override
    protected void initUI() {
        super.initUI();
        tvSearch.setHint("请输入废物名称查询");
    }

    @Override
    protected WasteHospitalOutAdapter initAdapter() {
        return new WasteHospitalOutAdapter(mRecyclerView);
    }

    @Override
    protected void search() {
        super.search();
        presenter.getWasteList(getMap());
    }

    @Override
    protected HashMap<String, Object> getMap() {
        HashMap<String, Object> map = new HashMap<>();
        String name = "";
        // When isRefresh is true, the search box is cleared and an empty name is sent, so a
        // refresh reloads the unfiltered list. Otherwise the typed text becomes the filter. For
        // example, typing "abc" and then searching or loading more sends name="abc", while
        // refreshing sends name="" and empties the box.
        if (isRefresh) {
            tvSearch.setText("");
        } else {
            name = tvSearch.getText().toString();
        }
        // The map carries only the name filter; the page number is exposed separately through
        // getPage.
        map.put("name", name);
        return map;
    }

    @Override
    protected void performRefreshing() {
        presenter.getWasteList(getMap());
    }

    @Override
    protected void performMore() {
        presenter.getWasteList(getMap());
    }

    @Override
    public WasteHospitalOutListModel createModel() {
        return new WasteHospitalOutListModel();
    }

    @Override
    public WasteHospitalOutListPresenter createPresenter() {
        return new WasteHospitalOutListPresenter();
    }

    @Override
    public void getData(List<WasteHospitalOutBean> bean, int count) {
        dealData(bean, count);
    }

    @Override
    public void showFailedError(int code, String message) {
        showFileMessage(message);
    }

    @Override
    public int getPage() {
        return this.page;
    }

    /**
     * Left empty, so this list shows no loading indicator while a request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String throwable) {
        showFileMessage(throwable);
    }

    @Override
    protected boolean isShowInfo() {
        return true;
    }

    @Override
    protected String infoTitle() {
        return "医废出库详情";
    }

    @Override
    protected String getInfoFragmentName() {
        return WasteHospitalOutAbolishFragment.class.getName();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Opens BaseProcessActivity, which receives the detail fragment's class name, the title
        // and the tapped row's batch number under "Code", with OPERATE set to false.
        Intent intent = new Intent(getContext(), BaseProcessActivity.class);
        intent.putExtra("title", infoTitle());
        // position indexes the adapter's current data directly, so it must match the row that was
        // tapped.
        intent.putExtra("Code", mAdapter.getData().get(position).getBatchNo());
        intent.putExtra("OPERATE", false);
        intent.putExtra("fragmentString", getInfoFragmentName());
        startActivity(intent);
    }

    @Override
    public WasteHospitalOutListContract.IWasteHospitalOutListView createView() {
        return this;
    }

    /**
     * Both time getters return empty strings, so this view supplies no date range.
     */
    @Override
    public String getEndTime() {
        return "";
    }

    @Override
    public String getStartTime() {
        return "";
    }
}
