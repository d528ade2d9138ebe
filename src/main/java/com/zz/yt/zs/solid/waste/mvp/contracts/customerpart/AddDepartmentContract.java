/*
 * Declares a single Retrofit POST endpoint that sends a prebuilt request body, with the token in
 * the Authorization header, to an address chosen per call.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AddDepartmentContract {
    @POST
    Observable<BaseEntrie<Object>> submissionBody(@Url String url, @Header("Authorization") String token, @Body RequestBody bodyStr);
}
