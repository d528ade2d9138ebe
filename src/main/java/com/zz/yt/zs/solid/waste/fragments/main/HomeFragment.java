/*
 * Builds the home screen: a greeting with the stored user name and one RecyclerView whose rows
 * combine an enterprise-count bean with at most three notices. On bind, and only with a presenter,
 * it sends both requests. Each callback stores its own piece and rebuilds every row through
 * presenter.getDate from the latest value of both fields, so either reply may arrive first. Module
 * taps start an activity with a number and a label as extras, while notice taps only show toasts.
 */
package com.zz.yt.zs.solid.waste.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.app.Latte;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.HomeAdapter;
import com.zz.yt.zs.solid.waste.base.BaseMvpLazyFragment;
import com.zz.yt.zs.solid.waste.bean.ConvenientBean;
import com.zz.yt.zs.solid.waste.bean.EnterprisesNumberBean;
import com.zz.yt.zs.solid.waste.bean.HomeBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.HomeFraContract;
import com.zz.yt.zs.solid.waste.mvp.impl.main.HomeFraModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.main.HomeFraPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment
    extends BaseMvpLazyFragment<HomeFraModel, HomeFraContract.View, HomeFraPresenter>
    implements
    HomeFraContract.View,
    HomeAdapter.OnModularListener,
    HomeAdapter.OnNoticeListener {

  @BindView(R.id.tv_name)
  TextView mName;

  @BindView(R.id.rc_date)
  RecyclerView mDate;

  private HomeAdapter homesAdapter;
  /**
   * Starts as an empty bean so that a notice reply arriving first can still build rows; only a
   * non-null count reply replaces it.
   */
  private EnterprisesNumberBean enterprisesNumberBean = new EnterprisesNumberBean();
  /**
   * Starts empty for the same reason and always holds the notices last passed to the adapter.
   */
  private List<ConvenientBean> convenientBean = new ArrayList<>();

  @Override
  protected Object setLayout() {
    return R.layout.fragment_home;
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {

    // The initial request and the adapter setup both depend on the presenter; without one,
    // homesAdapter stays null.
    if (presenter != null) {
      presenter.initDate();
      inRecyclerView();
    }

  }

  /**
   * The adapter is created empty and attached before either request is sent, because both
   * callbacks call homesAdapter.setDate.
   */
  private void inRecyclerView() {
    // The greeting joins a fixed prefix with the stored username, which is read once per bind.
    mName.setText("您好," + LattePreference.getCustomAppProfile("username"));
    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(
        Latte.getApplicationContext());
    mDate.setLayoutManager(mLinearLayoutManager);
    homesAdapter = new HomeAdapter(getContext(),new ArrayList<>());
    mDate.setAdapter(homesAdapter);
    presenter.getEnterprisesNumber();
    // The notice request carries a single entry, state, set to 0.
    HashMap<String, Object> map = new HashMap<>();
    map.put("state",0);
    presenter.onConvenient(map);
  }

  @Override
  public void fetchData() {

  }

  @Override
  public HomeFraModel createModel() {
    return new HomeFraModel();
  }

  @Override
  public HomeFraPresenter createPresenter() {
    return new HomeFraPresenter();
  }

  @Override
  public void setData(HomeBean result) {

  }

  @Override
  public void getEnterprisesNumber(EnterprisesNumberBean enterprisesNumberBeans) {
    // A null reply keeps the previous count and leaves the rows as they were.
    if (enterprisesNumberBeans != null) {
      enterprisesNumberBean = enterprisesNumberBeans;
      // The notices used here are whatever onConvenient stored last, which may still be the empty
      // starting list.
      homesAdapter.setDate(presenter.getDate(enterprisesNumberBean, convenientBean));
    }

  }

  @Override
  public void onConvenient(List<ConvenientBean> convenientBeans) {
    if (convenientBeans != null && convenientBeans.size() > 0) {
      // Caps the notices at three. Five items keep the first three and three items are all added.
      // These two cases fill a fresh list, while one or two items replace it.
      if (convenientBeans.size() > 2){
        convenientBean = new ArrayList<>();
        if (convenientBeans.size() > 3){
          convenientBean.add(convenientBeans.get(0));
          convenientBean.add(convenientBeans.get(1));
          convenientBean.add(convenientBeans.get(2));
        }else {
          convenientBean.addAll(convenientBeans);
        }
      }else {
        // One or two items are kept as the caller's own list object rather than copied into a new
        // one.
        convenientBean = convenientBeans;
      }
      homesAdapter.setDate(presenter.getDate(enterprisesNumberBean, convenientBean));
    }else {
      // Null or empty replies store one fixed entry, so the notice part of the list still has a
      // row.
      List<ConvenientBean> convenientBeans1 = new ArrayList<>();
      convenientBeans1.add(new ConvenientBean("无通知","2020-4-01","无通知",""));
      convenientBean = convenientBeans1;
      homesAdapter.setDate(presenter.getDate(enterprisesNumberBean, convenientBean));
    }
  }

  @Override
  public void showLoading() {
    showLoadingDialog(getContext());
  }

  @Override
  public void hideLoading() {
    hideLoadingDialog();
  }

  /**
   * Only shows a toast; the rows already shown stay in place.
   */
  @Override
  public void onError(String throwable) {
    ToastUtils.showShort(throwable);
  }

  @Override
  public HomeFraContract.View createView() {
    return this;
  }

  /**
   * Types other than 1 and 2 start nothing. Each handled case passes its number as a String under
   * data and a label under value.
   */
  @Override
  public void onModular(int type) {
    Intent intent = new Intent();
    switch (type) {
      case 1:
        intent.putExtra("data", "1");
        intent.putExtra("value", "执法办案");
        ActivityUtils.startActivity(intent);
        break;
      case 2:
        intent.putExtra("data", "2");
        intent.putExtra("value", "监督抽检");
        ActivityUtils.startActivity(intent);
        break;
    }
  }

  @Override
  public void onNoticeMore() {

    ToastUtils.showShort("点击更多");
  }

  @Override
  public void onItemNotice(int type) {
    // The tapped notice's type is appended to the toast text.
    ToastUtils.showShort("点击通知公告"+type);

  }
}
