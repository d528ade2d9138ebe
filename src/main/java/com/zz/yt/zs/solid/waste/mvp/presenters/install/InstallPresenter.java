/*
 * Presenter for the install screen, with no requests of its own; onViewDestroy stops the model's
 * request when a model exists.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.install;

import com.pelnobex.android.jar.mvp.BasePresenter;
import com.zz.yt.zs.solid.waste.mvp.contracts.install.InstallContract;

public class InstallPresenter extends BasePresenter<InstallContract.Model, InstallContract.View> implements InstallContract.Presenter {
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
