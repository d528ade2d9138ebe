/*
 * Retrofit endpoint that POSTs a request body to a full URL given per call, authorised by the
 * header token. It emits DeclareProductionBean records wrapped in DataBean and BaseEntrie.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.declare;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareProductionBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DeclareProductionContract {
    @POST()
    Observable<BaseEntrie<DataBean<DeclareProductionBean>>> getDeclare(@Url String url, @Header("Authorization") String token, @Body RequestBody requestBody);
}
