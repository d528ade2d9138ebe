/*
 * Declares one Retrofit POST call with a caller-supplied URL, Authorization header and body; the
 * payload is typed Object, so no typed data is read from it.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TransportationAssignmentContract {
    @POST
    Observable<BaseEntrie<Object>> submissionBody(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);
}
