/*
 * Retrofit interface with two calls to caller-given URLs, both sending the Authorization header. A
 * bodiless GET returns one GetIntoBean, not a DataBean list, and a POST submits a body with an
 * untyped Object reply.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.factory;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.GetIntoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GetIntoAbolishContract {
    /**
     * No body or query parameters are sent, so any identifier must already be in the URL.
     */
    @GET()
    Observable<BaseEntrie<GetIntoBean>> getGetInto(@Url String url, @Header("Authorization") String token);

    @POST()
    Observable<BaseEntrie<Object>> submissionBody(@Url String url, @Header("Authorization") String token, @Body RequestBody requestBody);
}
