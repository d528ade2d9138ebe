/*
 * Declares one Retrofit GET call that takes the full URL and the Authorization header value from
 * the caller and sends no body or query parameters.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface JointProductionContract {

    @GET
    Observable<BaseEntrie<CompanyDateBean>> getCompany(@Url String url, @Header("Authorization") String token);
}
