/*
 * Declares the transport presenter, tying TransportModel to TransportContract's view through the
 * shared base; its view-destroy hook is empty, so it releases nothing.
 */
package com.zz.yt.zs.solid.waste.mvp.presenters.transport;

import com.pelnobex.android.jar.mvp.BasePresenter;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.TransportContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transport.TransportModel;

/**
 * 转运
 */
public class TransportPresenter extends BasePresenter<TransportModel, TransportContract.View> implements TransportContract.Presenter {

    @Override
    protected void onViewDestroy() {

    }

}
