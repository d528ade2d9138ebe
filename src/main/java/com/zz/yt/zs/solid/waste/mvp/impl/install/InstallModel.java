/*
 * Builds the install contract's Retrofit service and reads the stored access token once, at
 * construction.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.install;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.mvp.contracts.install.InstallContract;

public class InstallModel extends RetrofitT implements InstallContract.Model {

    private InstallContract.Service service;
    private String token;

    public InstallModel(){
        // When getRetrofit() returns null, neither field is assigned and both stay null.
        if (getRetrofit()!=null){
            service = getRetrofit().create(InstallContract.Service.class);
            token= LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void stopRequest() {

    }
}
