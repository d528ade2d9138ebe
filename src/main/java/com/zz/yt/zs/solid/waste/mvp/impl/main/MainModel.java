/*
 * Implements the main screen model on top of RetrofitT. Construction builds the MainContract
 * service and reads the access token from stored preferences under the key accessToken. The
 * contract methods receive the caller's observer or callback.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.main;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntries;
import com.pelnobex.android.jar.constants.OnCallbackEntries;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.MainContract;

public class MainModel extends RetrofitT implements MainContract.Model {

    private MainContract.Service service;
    private String token;

    public MainModel(){
        // Nothing is created when getRetrofit() is null, so service and token can still be null
        // after construction.
        if (getRetrofit()!=null){
            service = getRetrofit().create(MainContract.Service.class);
            token= LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void doItemMenus(String code, Observer<BaseEntries<String>> observer) {
    }

    @Override
    public void doDataNoticeLitePal(OnCallbackEntries<String> observer) {

    }

    @Override
    public void doDataFunctionLitePal(OnCallbackEntries<String> observer) {

    }

    @Override
    public void stopRequest() {

    }

}
