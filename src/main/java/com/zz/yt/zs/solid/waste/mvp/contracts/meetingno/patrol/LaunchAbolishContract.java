/*
 * Retrofit interface with two calls at caller-chosen addresses. One POSTs a body and reads back an
 * untyped BaseEntrie payload; the other GETs a single VideoBean from query parameters.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.patrol;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.VideoBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface LaunchAbolishContract {

    /**
     * The Object payload leaves the response data untyped, so callers can only use it after a cast
     * or inspection.
     */
    @POST
    Observable<BaseEntrie<Object>> submissionBody(@Url String url, @Header("Authorization") String token, @Body RequestBody param);


    /**
     * Returns one VideoBean, not a DataBean of them. A null map or a null map value makes Retrofit
     * throw IllegalArgumentException.
     */
    @GET
    Observable<BaseEntrie<VideoBean>> getVideo(@Url String url, @Header("Authorization") String token,
                                               @QueryMap HashMap<String, Object> queryMap);

}
