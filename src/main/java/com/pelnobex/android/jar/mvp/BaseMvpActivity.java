/*
 * Sets the content view from setLayout(), binds ButterKnife, then builds the presenter and
 * registers a new model and view with it before calling onBindView(), so subclasses can use the
 * presenter there. The presenter is destroyed in onDestroy().
 */
package com.pelnobex.android.jar.mvp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;

public abstract class BaseMvpActivity<M extends IModel, V extends IView, P extends BasePresenter>
        extends BaseSetSystemUiVisibility implements BaseMvp<M, V, P> {
    /**
     * p层
     */
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout() is called more than once per check, so it must return the same kind each
        // time; anything but an Integer or View throws.
        if (setLayout() instanceof Integer) {
            setContentView((Integer) setLayout());
        } else if (setLayout() instanceof View) {
            setContentView((View) setLayout());
        } else {
            throw new ClassCastException("type of setLayout() must be in or View!");
        }
        setStatusBarColor(Color.WHITE);
        ButterKnife.bind(this);
        // When createPresenter() returns null, createModel() and createView() are not called.
        presenter = createPresenter();
        if (null != presenter) {
            presenter.registerModel(createModel());
            presenter.registerView(createView());
        }
        onBindView(savedInstanceState);
    }


    /**
     * 返回指定Id的控件
     *
     * @param id int
     * @return id
     */
    protected <T extends View> T $(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException where the result is
        // assigned.
        return (T) getDelegate().findViewById(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // p层销毁
        if (null != presenter) {
            presenter.destroy();
        }
    }

    /**
     * 设置布局
     *
     * @return 这里设置数据可以是int或View类型
     */
    abstract protected Object setLayout();

    /**
     * 绑定视图
     *
     * @param savedInstanceState 保存的实例状态
     */
    public abstract void onBindView(Bundle savedInstanceState);
}
