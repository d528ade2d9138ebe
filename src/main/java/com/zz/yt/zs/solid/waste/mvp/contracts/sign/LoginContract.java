/*
 * Declares the MVP layering for sign-in and app updates. The Presenter handles the login click,
 * stored-data setup, update checks and downloads, and the Model performs login, the version check
 * and the file download. The View receives the version info, the login outcome as an error string
 * and a number, saved account fields, and start, progress and end callbacks for a request. Service
 * holds the two Retrofit endpoints.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.sign;

import android.app.Activity;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.net.callback.IError;
import com.pelnobex.android.jar.net.callback.IRequest;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.LoginBean;
import com.zz.yt.zs.solid.waste.bean.VersionBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * LoginContract
 */
public interface LoginContract {


    interface View extends IView {

        void setVersion(VersionBean versionBean);

        void onStartMain(String error, int num);

        void setData(String account, String password, boolean rememberPass);

        void onRequestStart();

        void onRequestProgress(int bytesRead);

        void onRequestEnd();

    }

    interface Presenter {

        void itClickLogin(Activity cxt, String account, String pwd, boolean rememberPass);

        void inLitePal(LoginBean loginBean);

        void inUserLitePal();

        void initData(Activity cxt);

        void inCheckUpdates(Activity cxt);

        void inDownload(String url, String path);

    }

    interface Model extends IModel {

        void doLoginNet(final String account, final String pwd, final String key,
                        final Observer<BaseEntrie<LoginBean>> observer);

        void doCheckUpdates(final int versionCode, final String appId, final Observer<BaseEntrie<VersionBean>> observer);

        /**
         * Download reports through IRequest and IError callbacks rather than an Observer, unlike
         * the other two Model methods.
         */
        void doDownload(final String url, final String path,
                        IRequest iRequest, IError e);

    }

    interface Service {

        /**
         * The annotation holds an absolute URL, so Retrofit sends this request to that host
         * instead of the base URL, with versionCode and appId as query parameters.
         */
        @GET("http://203.0.113.10:8010/api/app/checkVersion")
        Observable<BaseEntrie<VersionBean>> onVersion(@Query("versionCode") int versionCode,
                                                      @Query("appId") String appId);

        /**
         * Neither endpoint here takes an Authorization header, and login's only input is the
         * request body.
         */
        @POST("/sys/login")
        Observable<BaseEntrie<LoginBean>> onLogin(@Body RequestBody requestBody);

    }

}
