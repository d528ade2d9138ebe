/*
 * Declares one Retrofit GET call that returns a list of CompanyDateBean, with the URL and the
 * Authorization header value passed in.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface JointTransportContract {
    /**
     * Each map entry is added to the URL as a query parameter, so no request body is sent.
     */
    @GET
    Observable<BaseEntrie<List<CompanyDateBean>>> getCompany(@Url String url, @Header("Authorization") String token, @QueryMap HashMap<String, Object> params);
}
