/*
 * Screen with a fixed layout whose MVP base class is given an InstallModel, itself as the view,
 * and an InstallPresenter through the three create methods. On binding it only sets the status bar
 * color and calls an empty title setup. Loading requests from the presenter show or hide the base
 * class's dialog, and errors appear as a short toast of the message text.
 */
package com.zz.yt.zs.solid.waste.activitys.install;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.mvp.BaseMvpActivity;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.mvp.contracts.install.InstallContract;
import com.zz.yt.zs.solid.waste.mvp.impl.install.InstallModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.install.InstallPresenter;

public class InstallActivity extends BaseMvpActivity<InstallModel, InstallContract.View, InstallPresenter> implements InstallContract.View {
    @Override
    protected Object setLayout() {
        return R.layout.activity_install;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setStatusBarColor(-11769350);
        inTitle();
    }

    @Override
    public InstallModel createModel() {
        return new InstallModel();
    }

    @Override
    public InstallContract.View createView() {
        return this;
    }

    @Override
    public InstallPresenter createPresenter() {
        return new InstallPresenter();
    }

    private void inTitle() {

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(String throwable) {
        ToastUtils.showShort(throwable);
    }
}
