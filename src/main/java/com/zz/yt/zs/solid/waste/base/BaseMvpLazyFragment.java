package com.zz.yt.zs.solid.waste.base;

import android.os.Bundle;
import android.view.View;

import com.pelnobex.android.jar.mvp.BaseMvpFragment;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;

/**
 * 懒加载的Mvp模式Fragment基类
 * <p>
 * The framework's {@link BaseMvpFragment} already is the lazy-loading MVP fragment: it wires
 * presenter, model and view on attach, binds the layout from setLayout() and calls fetchData()
 * once, when the fragment is both visible and has its view. This is that class under the name the
 * app's fragments use; a lazy fragment may load everything in fetchData() and leave onBindView
 * as it is here.
 */
public abstract class BaseMvpLazyFragment<M extends IModel, V extends IView, P extends BasePresenter>
        extends BaseMvpFragment<M, V, P> {

    @Override
    public void onBindView(Bundle savedInstanceState, View v) {
    }
}
