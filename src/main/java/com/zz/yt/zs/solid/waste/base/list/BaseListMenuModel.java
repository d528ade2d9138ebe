/*
 * Base model that builds the service object of type Api through the subclass and reads the stored
 * access token. Subclasses implement the page request itself.
 */
package com.zz.yt.zs.solid.waste.base.list;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.util.storage.LattePreference;

public abstract class BaseListMenuModel<T, Api> extends RetrofitT implements ListMenuContract.Model<T> {

    protected Api service;
    protected String token;

    public BaseListMenuModel() {
        // Without a Retrofit instance, service and token both stay null.
        if (getRetrofit() != null) {
            service = getApi();
            token = LattePreference.getCustomAppProfile("accessToken"); //登录返回的Token
        }
    }

    protected abstract Api getApi();

    @Override
    public void stopRequest() {
    }
}
