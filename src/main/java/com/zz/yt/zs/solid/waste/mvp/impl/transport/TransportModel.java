/*
 * Keeps a Retrofit service for TransportContract and the stored access token, and stopRequest is
 * what fills both in.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.transport;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.TransportContract;

public class TransportModel extends RetrofitT implements
        TransportContract.Model {
    private TransportContract.Service service;
    private String token;

    @Override
    public void stopRequest() {
        // With no Retrofit instance the method does nothing, and both fields keep their earlier
        // values, which are null before the first successful call.
        if (getRetrofit() != null) {
            service = getRetrofit()
                    .create(TransportContract
                            .Service.class);
            token = LattePreference.getCustomAppProfile("accessToken");
        }
    }
}
