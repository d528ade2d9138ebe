/*
 * Retrofit interface with one POST that sends a body to a caller-chosen address and reads back an
 * untyped BaseEntrie payload.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.patrol;

import com.pelnobex.android.jar.constants.BaseEntrie;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RectificationAbolishContract {

        /**
         * The RequestBody is sent as given, and the token goes in the Authorization header.
         */
        @POST
        Observable<BaseEntrie<Object>> submissionBody(@Url String url, @Header("Authorization") String token, @Body RequestBody param);

}
