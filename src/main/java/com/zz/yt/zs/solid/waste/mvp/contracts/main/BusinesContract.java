/*
 * Declares the screen, presenter, model and Retrofit service types for loading a menu as a list of
 * BusinesBean. The service's response type, BaseEntrie of that list, is what Model.onGetMenu hands
 * to its Observer, and View.setMenu takes the same list.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.main;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.BusinesBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface BusinesContract {

    interface View extends IView{

        void setMenu(List<BusinesBean> businesBean);

    }

    interface Presenter{
        void onGetMenu();
    }

    interface Model extends IModel {

        void onGetMenu(Observer<BaseEntrie<List<BusinesBean>>> observer);

    }

    interface Service{
        /**
         * The leading slash makes Retrofit resolve this path from the host root of the base URL.
         * The token is sent as the Authorization header.
         */
        @GET("/api-web/menu/me/app")
        Observable<BaseEntrie<List<BusinesBean>>> onGetMenu(@Header("Authorization") String token);
    }
}
