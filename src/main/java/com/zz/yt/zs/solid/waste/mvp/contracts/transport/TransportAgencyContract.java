/*
 * Retrofit endpoint that posts a request body to a caller-given URL and emits a DataBean of
 * TransportAgencyBean wrapped in BaseEntrie.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.transport;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportAgencyBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TransportAgencyContract {
    /**
     * The token is sent as the Authorization header value unchanged; no prefix is added here.
     */
    @POST
    Observable<BaseEntrie<DataBean<TransportAgencyBean>>> getStorage(@Url String url, @Header("Authorization") String token,
                                                                     @Body RequestBody map);
}
