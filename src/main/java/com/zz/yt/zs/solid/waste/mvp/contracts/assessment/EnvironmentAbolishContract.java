/*
 * Two Retrofit POSTs on caller-given URLs, each sending the Authorization token. getCompany sends
 * no body and parses one EnvironmentBean, while submission sends a RequestBody and leaves the
 * reply payload as Object.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.assessment;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.EnvironmentBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface EnvironmentAbolishContract {
    @POST
    Observable<BaseEntrie<EnvironmentBean>> getCompany(@Url String urls,@Header("Authorization") String token);
    @POST
    Observable<BaseEntrie<Object>> submission(@Url String urls, @Header("Authorization") String token, @Body RequestBody requestBody);

}
