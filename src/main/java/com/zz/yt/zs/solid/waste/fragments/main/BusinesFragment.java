/*
 * Shows a menu list from the presenter in a pull-to-refresh RecyclerView and turns a tap on a
 * child entry into an id and name for the presenter. On bind, the view asks for the menu once and
 * registers itself as the refresh delegate, and each pull repeats the request. Results arrive in
 * setMenu or onError. Both first end the refresh indicator, then either install a new adapter or
 * show the mDate image and clear the list. The latest non-empty list is kept so that click
 * positions can be resolved against it.
 */
package com.zz.yt.zs.solid.waste.fragments.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.Status;
import com.pelnobex.android.jar.mvp.BaseMvpFragment;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.BusinesFragmentAdapter;
import com.zz.yt.zs.solid.waste.bean.BusinesBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.BusinesContract;
import com.zz.yt.zs.solid.waste.mvp.impl.main.BusinesModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.main.BusinesPresenter;

import java.util.List;

public class BusinesFragment extends BaseMvpFragment<BusinesModel, BusinesContract.View, BusinesPresenter>
    implements BusinesContract.View,
    BusinesFragmentAdapter.OfficeAdapterView,
    BGARefreshLayout.BGARefreshLayoutDelegate {


  @BindView(R.id.hai_server_access)
  ImageView mDate;
  @BindView(R.id.id_refresh_layout)
  BGARefreshLayout mRefresh;
  @BindView(R.id.id_recycler_view)
  RecyclerView mRecycler;
  /**
   * Decides which indicator close ends; it starts as REFRESH and nothing in this class sets any
   * other value.
   */
  private Status mStatus = Status.REFRESH;
  /**
   * Last non-empty menu given to the adapter; onAdapterClickListener indexes into it, so it must
   * hold the same data the adapter shows.
   */
  private List<BusinesBean> businesBeans;

  @Override
  protected Object setLayout() {
    return R.layout.businesfragment;
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {

    initView();
  }

  private void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mRecycler.setLayoutManager(linearLayoutManager);
    // Without a presenter no request is sent here, and the list stays empty until a later pull.
    if (presenter != null) {
      presenter.onGetMenu();
    }
    mRefresh.setDelegate(this);
    mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
  }

  @Override
  public BusinesModel createModel() {
    return new BusinesModel();
  }

  @Override
  public BusinesPresenter createPresenter() {
    return new BusinesPresenter();
  }

  @Override
  public void setMenu(List<BusinesBean> result) {
    close(0);
    mDate.setVisibility(View.GONE);
    // Null and an empty list both take the else branch: the mDate image is shown and the adapter
    // is removed so old rows disappear.
    if (result != null && result.size() > 0){
      businesBeans = result;
      BusinesFragmentAdapter businesFragmentAdapter = new BusinesFragmentAdapter(getContext(),
          result);
      businesFragmentAdapter.setOnItemClickListener(this);
      mRecycler.setAdapter(businesFragmentAdapter);
    }else {
      mDate.setVisibility(View.VISIBLE);
      mRecycler.setAdapter(null);
    }
  }

  @Override
  public BusinesContract.View createView() {
    return this;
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
  public void onError(String throwable) {
    close(0);
    ToastUtils.showShort(throwable);
    mDate.setVisibility(View.VISIBLE);
    mRecycler.setAdapter(null);
  }

  @Override
  public void onAdapterClickListener(View v, int postion, int childPosition) {
    if (presenter != null){
      // postion picks the group in businesBeans and childPosition picks the entry in that group's
      // children; the numeric id is turned into text for the presenter.
      String id = "" + businesBeans.get(postion).getChildren().get(childPosition).getId();
      String name = businesBeans.get(postion).getChildren().get(childPosition).getName();
      presenter.doStartActivity(getContext(),id,name);
    }
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    mStatus = Status.REFRESH;
    if (presenter != null){
      presenter.onGetMenu();
    }
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returns false for every load-more request, so only pulls reach the presenter.
    return false;
  }

  /**
   * Stops whichever indicator mStatus names; setMenu and onError call it first, so the spinner
   * ends on success and on failure.
   */
  private void close(int number) {
    if (mStatus == Status.REFRESH) {
      mRefresh.endRefreshing();
    } else {
      mRefresh.endLoadingMore();
    }
  }

}
