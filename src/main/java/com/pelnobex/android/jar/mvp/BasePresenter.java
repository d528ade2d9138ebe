/*
 * Holds the model directly and the view only through a WeakReference, so a presenter that lives
 * past its view does not keep it in memory; destroy() drops that reference and then calls the
 * subclass hook.
 */
package com.pelnobex.android.jar.mvp;

import java.lang.ref.WeakReference;

/**
 * P层基类实现
 */
public abstract class BasePresenter<M extends IModel, V extends IView>
        implements IPresenter<M, V> {
    /**
     * M层对象
     */
    protected M model;

    /**
     * 关联的view层
     */
    protected V view;

    private WeakReference<V> wrf;

    @Override
    public void registerModel(M m) {
        this.model = m;
    }

    @Override
    public void registerView(V v) {
        wrf = new WeakReference<>(v);
    }

    @Override
    public V getView() {
        // Returns null before registerView(), after destroy(), or once the view has been
        // collected; callers must check.
        return null == wrf ? null : wrf.get();
    }

    @Override
    public void destroy() {
        if (null != wrf) {
            wrf.clear();
            wrf = null;
        }
        onViewDestroy();
    }

    /**
     * view和model层销毁
     */
    protected abstract void onViewDestroy();
}
