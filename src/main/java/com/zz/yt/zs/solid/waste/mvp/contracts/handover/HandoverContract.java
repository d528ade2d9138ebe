/*
 * Retrofit POST of a request body to a caller-given URL with the Authorization header. The reply
 * payload is untyped, as Object inside BaseEntrie.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.handover;

import com.pelnobex.android.jar.constants.BaseEntrie;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HandoverContract {
    @POST()
    Observable<BaseEntrie<Object>> submissionBody(@Url String url, @Header("Authorization") String token, @Body RequestBody requestBody);
}
