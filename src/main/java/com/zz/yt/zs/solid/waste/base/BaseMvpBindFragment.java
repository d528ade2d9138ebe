/*
 * MVP fragment base that binds ButterKnife-annotated views in onBindView and releases the binding
 * in onDestroy.
 */
package com.zz.yt.zs.solid.waste.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelnobex.android.jar.mvp.BaseMvpFragment;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;

public abstract class BaseMvpBindFragment<M extends IModel, V extends IView, P extends BasePresenter> extends BaseMvpFragment<M, V, P> {

    protected Unbinder mUnbinder;

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        mUnbinder = ButterKnife.bind(this, view);
    }


    @Override
    public void onDestroy() {
        // The check covers a fragment that is destroyed before onBindView ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
