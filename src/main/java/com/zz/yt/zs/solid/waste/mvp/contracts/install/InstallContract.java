/*
 * Empty MVP contract that groups View, Model, Presenter and Service interfaces, none of which
 * declares a method.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.install;

import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;

public interface InstallContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }

    interface Presenter {
    }

    interface Service {

    }
}
