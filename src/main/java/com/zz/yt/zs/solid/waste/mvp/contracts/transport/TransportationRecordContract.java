/*
 * Retrofit endpoint that posts a request body to a caller-given URL and emits a DataBean of
 * TransportationRecordBean wrapped in BaseEntrie, as an RxJava Observable.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.transport;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportationRecordBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TransportationRecordContract {
    /**
     * Retrofit's RxJava adapter makes no request until the returned Observable is subscribed.
     */
    @POST
    Observable<BaseEntrie<DataBean<TransportationRecordBean>>> getStorage(@Url String url, @Header("Authorization") String token,
                                                                          @Body RequestBody map);

}
