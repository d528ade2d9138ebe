/*
 * Requests the business menu list. The constructor creates the service from BusinesContract and
 * caches the stored access token. onGetMenu then sends that token and passes the list reply to the
 * observer.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.main;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.BusinesBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.BusinesContract;

import java.util.List;

public class BusinesModel extends RetrofitT implements BusinesContract.Model {

    private BusinesContract.Service service;
    private String token;

    public BusinesModel(){
        // Both fields are set only when a Retrofit instance exists; otherwise they remain null, so
        // onGetMenu depends on construction having found one.
        if (getRetrofit()!=null){
            service = getRetrofit().create(BusinesContract.Service.class);
            token= LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void onGetMenu(Observer<BaseEntrie<List<BusinesBean>>> observer) {
        setSubscribe(service.onGetMenu(token),observer);
    }

    @Override
    public void stopRequest() {

    }


}
