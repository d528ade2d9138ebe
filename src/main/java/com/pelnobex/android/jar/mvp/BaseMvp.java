package com.pelnobex.android.jar.mvp;

/**
 * M,V,P层定义
 */
public interface BaseMvp<M extends IModel, V extends IView, P extends BasePresenter> {
    /**
     * 创建Presenter层
     *
     * @return 返回Presenter层，<br/>
     * 例：{@link com.pelnobex.android.jar.mvp.BasePresenter}
     */
    P createPresenter();

    /**
     * 创建Model层
     *
     * @return 返回Model层，<br/>
     * 例：{@link com.pelnobex.android.jar.mvp.IModel}
     */
    M createModel();

    /**
     * 创建View层
     *
     * @return 返回View层，<br/>
     * 例：{@link com.pelnobex.android.jar.mvp.IView}
     */
    V createView();
}
