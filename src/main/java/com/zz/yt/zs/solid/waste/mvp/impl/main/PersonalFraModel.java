/*
 * Implements the personal screen model on RetrofitT. It builds the PersonalFraContract service and
 * reads the stored access token once, when the object is constructed.
 */
package com.zz.yt.zs.solid.waste.mvp.impl.main;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntries;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.mvp.contracts.main.PersonalFraContract;

public class PersonalFraModel extends RetrofitT implements PersonalFraContract.Model  {

    private PersonalFraContract.Service service;
    private String token;

    public PersonalFraModel(){
        // Without a Retrofit instance, the constructor leaves both service and token null.
        if (getRetrofit()!=null){
            service = getRetrofit().create(PersonalFraContract.Service.class);
            token= LattePreference.getCustomAppProfile("accessToken");
        }
    }

    @Override
    public void doItemMenus(String code, Observer<BaseEntries<String>> observer) {

    }

    @Override
    public void stopRequest() {

    }

}
