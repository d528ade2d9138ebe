/*
 * Retrofit POST to the caller-supplied urls endpoint, with the token in the Authorization header
 * and a raw RequestBody. The wrapped reply payload is untyped Object.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.assessment;

import com.pelnobex.android.jar.constants.BaseEntrie;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApprovalCommentContract {
    @POST
    Observable<BaseEntrie<Object>> submissionBody(@Url String urls, @Header("Authorization") String token, @Body RequestBody requestBody);

}
