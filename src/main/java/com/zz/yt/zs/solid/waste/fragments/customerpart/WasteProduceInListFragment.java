/*
 * Shows a searchable, paged list of intake records, with an extra action that opens a new-intake
 * form and rows that open a detail screen. Search, refresh and load-more each call
 * presenter.getWasteList with getMap, and results come back through getData into the inherited
 * dealData. Loading callbacks show and hide the inherited loading dialog. Both error paths end in
 * showFileMessage.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.zz.yt.zs.solid.waste.adapters.WasteProduceInAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.WasteProduceInListContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WasteProduceInListModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WasteProduceInListPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * 产废入库列表
 */
public class WasteProduceInListFragment extends BaseMessageLazyFragment<WasteProduceInListModel, WasteProduceInListContract.IWasteProduceInListView, WasteProduceInListPresenter, WasteProduceInAdapter>
        implements WasteProduceInListContract.IWasteProduceInListView {

    @Override
    protected WasteProduceInAdapter initAdapter() {
        return new WasteProduceInAdapter(mRecyclerView);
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
    protected void initView(View view) {
        super.initView(view);
        // The search hint is set here, after the base view setup has run.
        tvSearch.setHint("请输入危废名称查询");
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
        // A refresh clears the box and sends name="", while a search or load-more sends the typed
        // text. For example, after typing "acid", load-more sends name="acid", and pulling to
        // refresh sends name="" and empties the box.
        if (isRefresh) {
            tvSearch.setText("");
        } else {
            name = tvSearch.getText().toString();
        }
        map.put("name", name);
        return map;
    }

    @Override
    public WasteProduceInListModel createModel() {
        return new WasteProduceInListModel();
    }

    @Override
    public WasteProduceInListPresenter createPresenter() {
        return new WasteProduceInListPresenter();
    }

    @Override
    public void getData(List<WasteProduceInBean> bean, int count) {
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

    @Override
    public void showLoading() {
        // Shows the inherited loading dialog for the current context whenever the presenter starts
        // a request.
        showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(String throwable) {
        showFileMessage(throwable);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Guarded because mSetPerformMore may be null. When it is set, the extra action gets its
        // title and is enabled.
        if (mSetPerformMore != null) {
            mSetPerformMore.setMoreTitle("入库");
            mSetPerformMore.setIsPerformMore(true);
        }
    }

    @Override
    public void performFun(int type) {
        // type is ignored, so every call opens the same form: WarehousingStorageFragment inside
        // BaseProcessActivity, with the save endpoint, title, TITLE_BOOLEAN true and OPERATE
        // false.
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", WarehousingStorageFragment.class.getName());
        Bundle bundle = new Bundle();
        intent.putExtra("title", "产废入库");
        intent.putExtra("TITLE_BOOLEAN", true);
        intent.putExtra("url", "/api-web/wasteProduceIn/save");
        intent.putExtra("OPERATE", false);
        intent.putExtras(bundle);
        // Started from the host activity with request code 1000, so the result is delivered to
        // that activity rather than to this fragment.
        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
    }

    @Override
    protected boolean isShowInfo() {
        return true;
    }

    @Override
    protected String infoTitle() {
        return "危废入库详情";
    }

    @Override
    protected String getInfoFragmentName() {
        return WasteProduceInAbolishFragment.class.getName();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Sends the row's batch number as "Code" and no TRANSFER flag, so
        // WasteProduceInAbolishFragment queries that batch with reprinting allowed.
        Intent intent = new Intent(getContext(), BaseProcessActivity.class);
        intent.putExtra("title", infoTitle());
        intent.putExtra("Code", mAdapter.getData().get(position).getBatchNo());
        intent.putExtra("OPERATE",false);
        intent.putExtra("fragmentString", getInfoFragmentName());
        startActivity(intent);
    }

    @Override
    public WasteProduceInListContract.IWasteProduceInListView createView() {
        return this;
    }
}
