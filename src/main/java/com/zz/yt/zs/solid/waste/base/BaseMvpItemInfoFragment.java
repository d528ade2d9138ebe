/*
 * Narrows BaseMvpInfoFragment by fixing its first type argument to InfoItemBean, leaving the
 * remaining four type parameters to subclasses.
 */
package com.zz.yt.zs.solid.waste.base;

import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.mvp.BasePresenter;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;

public abstract class BaseMvpItemInfoFragment<E, M extends IModel, V extends IView, P extends BasePresenter>
        extends BaseMvpInfoFragment<InfoItemBean, E, M, V, P> {
}
