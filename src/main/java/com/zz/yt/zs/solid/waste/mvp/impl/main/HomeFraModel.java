/*
 * Supplies data for the home screen. Enterprise counts and a convenience list come from the server
 * through the service built from HomeFraContract, while the modular home data is produced locally
 * without a request. The access token is read once in the constructor and reused by both server
 * calls.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.main;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.OnCallbackEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.bean.ConvenientBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.EnterprisesNumberBean;
import com.zz.yt.zs.solid.waste.bean.HomeBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.HomeFraContract;
import com.zz.yt.zs.solid.waste.tool.RequestBodyUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFraModel extends RetrofitT implements HomeFraContract.Model {

    private HomeFraContract.Service service;
    private String token;

    public HomeFraModel(){
        // Service and token are assigned only when getRetrofit() returns a non-null instance;
        // otherwise both stay null.
        if (getRetrofit()!=null){
            service = getRetrofit().create(HomeFraContract.Service.class);
            token= LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void getEnterprisesNumber(Observer<BaseEntrie<EnterprisesNumberBean>> observer) {
        // Sends only the token, with no request body, and hands the enterprise-count reply to the
        // observer.
        setSubscribe(service.onEnterprisesNumber(token),observer);
    }

    @Override
    public void onConvenient(HashMap<String, Object> objectHashMap, Observer<BaseEntrie<DataBean<ConvenientBean>>> observer) {
        // The filter map is converted to a request body as given; no paging keys are added here.
        setSubscribe(service.onConvenient(token,RequestBodyUtil.mapToRequestBody(objectHashMap)),observer);
    }

    @Override
    public void doModularData(OnCallbackEntrie<HomeBean> observer) {
        // Passes a newly created HomeBean straight to the callback with no network call, so the
        // callback runs on the caller's thread before doModularData returns.
        HomeBean homeBean=new HomeBean();
        ArrayList<Object> list =new ArrayList<>();
        observer.onCallback(homeBean);
    }

    @Override
    public void stopRequest() {

    }



}
