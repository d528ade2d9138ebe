/*
 * Handles the network work of the sign-in screen: the app version check, login, and a file
 * download. The version check and login use a Retrofit service built in the constructor and report
 * through an Observer. Unlike the other models here, this one neither reads nor sends an access
 * token. The download does not use Retrofit; it runs through RestClient with request and error
 * callbacks.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.sign;

import com.google.gson.Gson;
import com.pelnobex.android.jar.LogT;
import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.net.RestClient;
import com.pelnobex.android.jar.net.callback.IError;
import com.pelnobex.android.jar.net.callback.IRequest;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.LoginBean;
import com.zz.yt.zs.solid.waste.bean.VersionBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.sign.LoginContract;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * MVP -------Model 层
 */

public class LoginModel extends RetrofitT implements LoginContract.Model {

    private LoginContract.Service service;

    public LoginModel() {
        if (getRetrofit() != null) {
            service = getRetrofit().create(LoginContract.Service.class);
        }
    }

    @Override
    public void doCheckUpdates(int serverCode, String appId, Observer<BaseEntrie<VersionBean>> observer) {
        // serverCode and appId are the only values sent for the version check; the response
        // arrives as a VersionBean.
        setSubscribe(service.onVersion(serverCode, appId), observer);
    }

    @Override
    public void doLoginNet(String name, String password, String registrationID, Observer<BaseEntrie<LoginBean>> observer) {
        // The login body is a JSON object with username and password keys, serialized with Gson.
        Map<String, Object> meta = new HashMap<>();
        meta.put("username", name);
        meta.put("password", password);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(meta));
        LogT.i(name);
        setSubscribe(service.onLogin(body), observer);
    }

    @Override
    public void doDownload(String urlPath, String nameFile, IRequest iRequest, IError iError) {
        // Builds a one-off RestClient for urlPath, with nameFile passed as its name. The outcome
        // reaches the caller through iRequest and iError instead of an Observer.
        RestClient.builder()
                .url(urlPath).name(nameFile).error(iError).onRequest(iRequest)
                .build()
                .download();
    }

    @Override
    public void stopRequest() {

    }
}
