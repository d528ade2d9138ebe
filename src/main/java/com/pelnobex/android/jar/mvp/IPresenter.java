package com.pelnobex.android.jar.mvp;

/**
 * Presenter层接口
 */
public interface IPresenter<M extends IModel, V extends IView> {

    /**
     * 注册Model层
     *
     * @param m 继承IModel接口
     */
    void registerModel(M m);

    /**
     * 注册View层
     *
     * @param v 继承IView接口
     */
    void registerView(V v);

    /**
     * 返回View层
     *
     * @return 继承IView接口
     */
    V getView();

    /**
     * M层和V层销毁
     */
    void destroy();
}
