/*
 * Groups four empty MVP role interfaces; Model and View only inherit IModel and IView, while
 * Presenter and Service declare nothing.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.transport;

import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;

public interface TransportContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }

    interface Presenter {
    }

    interface Service {
    }
}
