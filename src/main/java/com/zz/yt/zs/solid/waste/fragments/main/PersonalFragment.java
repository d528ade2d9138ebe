/*
 * Runs the personal page. It fills the name, company and version text from stored profile values,
 * and shows the mCode row when OverUtil.isStringNull returns true for the stored Character value.
 * The personal-centre, settings and feedback rows each open BaseProcessActivity with a title and
 * the class name of the fragment it should host. The mCode row opens a CodePopupWindow, which is
 * built once and reused until the popup's own click or onDestroy stops it, dismisses it and drops
 * it. Sign-out calls the logout endpoint, and on success or error alike opens LoginActivity in a
 * cleared task and finishes this activity.
 */
package com.zz.yt.zs.solid.waste.fragments.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.sign.LoginActivity;
import com.zz.yt.zs.solid.waste.base.BaseMvpLazyFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.fragments.main.my.FeedbackListFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.PersonalCenterFragment;
import com.zz.yt.zs.solid.waste.fragments.main.my.SetFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.PersonalFraContract;
import com.zz.yt.zs.solid.waste.mvp.impl.main.PersonalFraModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.main.PersonalFraPresenter;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.CodePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.util.HashMap;
import java.util.List;

public class PersonalFragment
    extends BaseMvpLazyFragment<PersonalFraModel, PersonalFraContract.View, PersonalFraPresenter>
    implements PersonalFraContract.View, IosPopupWindow.PopupWindouOnclick {

  @BindView(R.id.tv_name)
  TextView mName;

  @BindView(R.id.tv_department)
  TextView mDepartment;
  @BindView(R.id.id_linear_personal)
  RelativeLayout idLinearPersonal;
  @BindView(R.id.id_layout_set)
  RelativeLayout idLayoutSet;
  @BindView(R.id.id_signOut)
  RelativeLayout idSignOut;
  @BindView(R.id.ll_feedback)
  RelativeLayout mFeedback;
  @BindView(R.id.ll_version)
  RelativeLayout mVersion;

  @BindView(R.id.id_layout_code)
  RelativeLayout mCode;

  @BindView(R.id.tv_edition)
  AppCompatTextView mEdition;
  /**
   * Captured in onBindView; showLoading and the navigation intents read it, so they depend on
   * onBindView having run first.
   */
  private Context context;

  private CodePopupWindow codePopupWindow;

  @Override
  protected Object setLayout() {
    return R.layout.fragment_personal;
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {
    context = getContext();
    // Both texts come from stored profile values under username and CompanyName.
    mName.setText(LattePreference.getCustomAppProfile("username"));
    mDepartment.setText(LattePreference.getCustomAppProfile("CompanyName"));
    // The row is only ever made visible here; when the check is false, it keeps the visibility its
    // layout gives it.
    if (OverUtil.isStringNull(LattePreference.getCustomAppProfile("Character"))){
      mCode.setVisibility(View.VISIBLE);

    }
    // The version name comes from OverUtil using the hosting activity and is wrapped in a fixed
    // label.
    mEdition.setText("当前版本            (V"+OverUtil.getLocalVersionName(getActivity())+")");

  }

  @Override
  public void fetchData() {

  }

  @Override
  public PersonalFraContract.View createView() {
    return this;
  }

  @Override
  public PersonalFraModel createModel() {
    return new PersonalFraModel();
  }

  @Override
  public PersonalFraPresenter createPresenter() {
    return new PersonalFraPresenter();
  }

  @Override
  public void showLoading() {
    showLoadingDialog(context);
  }

  @Override
  public void hideLoading() {
    hideLoadingDialog();
  }

  @Override
  public void onError(String throwable) {
    ToastUtils.showShort(throwable);
  }

  @Override
  public void setData(List<String> result) {

  }

  @OnClick({R.id.ll_feedback})
  public void onFeedBackClick(){
    Intent intent = new Intent();
    // fragmentString carries the class name of the screen that BaseProcessActivity should show,
    // and title goes with it; the two rows below use the same pattern.
    intent.setClass(context, BaseProcessActivity.class);
    intent.putExtra("title","问题反馈");
    intent.putExtra("fragmentString", FeedbackListFragment.class.getName());
    ActivityUtils.startActivity(intent);
  }

  @OnClick({R.id.id_layout_code})
  public void onCodeClick(){
    setHospitalPopupWindow();
  }

  @OnClick({R.id.ll_version})
  public void onVersionClick(){


  }

  /**
   * The map holds the stored companyId_One value and a time of 0. It is built on every tap but
   * passed only when the window is first created, so a reused window keeps the map it was created
   * with.
   */
  private void setHospitalPopupWindow() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("companyId", LattePreference.getCustomAppProfile("companyId_One"));
    map.put("time",0);
    if (null == codePopupWindow) {
      codePopupWindow = new CodePopupWindow(getActivity(),map);
    }
    // The listener is set again on every show, so popupOnclick reaches this fragment for a reused
    // window as well.
    codePopupWindow.setPopupWindouOnclick(this);
    codePopupWindow.showAtScreenBottom(mCode);
  }

  @OnClick(R.id.id_linear_personal)
  public void onClick() {

    Intent intent = new Intent();
    intent.setClass(context, BaseProcessActivity.class);
    intent.putExtra("title","个人中心");
    intent.putExtra("fragmentString", PersonalCenterFragment.class.getName());
    ActivityUtils.startActivity(intent);

  }

  @OnClick(R.id.id_layout_set)
  public void onClickSet() {

    Intent intent = new Intent();
    intent.setClass(context, BaseProcessActivity.class);
    intent.putExtra("title","设置");
    intent.putExtra("fragmentString", SetFragment.class.getName());
    ActivityUtils.startActivity(intent);

  }

  @OnClick(R.id.id_signOut)
  public void onClickSetOut() {
    // The dialog is shown before the call and hidden in both callbacks, so it closes whether the
    // server answers or the call fails.
    showLoadingDialog(getContext());
    // The stored access token goes with the logout request; beyond closing the dialog, the reply
    // does not change what happens next.
    NextObservable.logout("/sys/logout",LattePreference.getCustomAppProfile("access_token"),new Observer<BaseEntrie<Object>>(){
      @Override
      public void onError(String throwable) {
        hideLoadingDialog();
        logOut();
      }

      @Override
      public void onNext(BaseEntrie<Object> result) {
        hideLoadingDialog();
          logOut();
      }
    });
  }

  /**
   * Runs from both logout callbacks, so the switch to the login screen happens after the network
   * call returns, whatever its result.
   */
  private void logOut(){
    Intent intent = new Intent();
    intent.setClass(getContext(), LoginActivity.class);
    // 在新的任务中启动activity，并清空原有的任务栈
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // 启动新的activity
    ActivityUtils.startActivity(intent);
    // 结束当前的activity
    getActivity().finish();
  }

  /**
   * Fires on a tap inside the popup and tears the window down.
   */
  @Override
  public void popupOnclick(View view) {
    stop();
  }

  /**
   * Does nothing when no window exists, so the popup click and onDestroy can both call it.
   * Clearing the field makes the next tap build a new window with a fresh map.
   */
  private void stop() {
    if (null != codePopupWindow) {
      codePopupWindow.stop();
      codePopupWindow.dismiss();
      codePopupWindow = null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The popup is stopped after the superclass teardown.
    stop();
  }
}
