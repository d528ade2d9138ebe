/*
 * Base Retrofit-backed model for process screens. When getRetrofit returns non-null, the
 * constructor gets the subclass's service from getServer and reads the stored access token once.
 * stopRequest and both submission methods do nothing here, so subclasses implement them along with
 * onGetMenu.
 */
package com.zz.yt.zs.solid.waste.base;

import com.pelnobex.android.jar.RetrofitT;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;

import java.util.HashMap;

public abstract class BaseProcessModel<T, API> extends RetrofitT implements BaseProcessContract.Model<T> {
    protected API service;
    protected String token;

    public BaseProcessModel() {
        // getServer runs before the subclass's own field initialisers, so it must not rely on
        // them.
        if (getRetrofit() != null) {
            this.service = getServer();
            this.token = LattePreference.getCustomAppProfile("accessToken");
        }
    }

    /**
     * 设置服务对象
     *
     * @return
     */
    protected abstract API getServer();

    @Override
    public void stopRequest() {
    }

    @Override
    public void submissionBody(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer) {

    }

    @Override
    public void submission(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer) {

    }
}
