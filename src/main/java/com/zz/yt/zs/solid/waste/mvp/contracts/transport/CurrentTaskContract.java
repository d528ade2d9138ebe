/*
 * Retrofit endpoint that posts a request body to a caller-given URL and emits one CurrentTaskBean
 * wrapped in BaseEntrie as an RxJava Observable.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.transport;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.CurrentTaskBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CurrentTaskContract {
    @POST
    Observable<BaseEntrie<CurrentTaskBean>> getStorage(@Url String url, @Header("Authorization") String token,
                                                       @Body RequestBody map);
}
