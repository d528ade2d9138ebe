/*
 * Retrofit endpoint that POSTs a request body to a caller-supplied URL with the Authorization
 * header, and emits DeclareWasteBean records wrapped in DataBean and BaseEntrie.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.declare;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DeclareWasteBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DeclareWasteContract {
    @POST()
    Observable<BaseEntrie<DataBean<DeclareWasteBean>>> getDeclareWaste(@Url String url, @Header("Authorization") String token, @Body RequestBody getPageRequestBody);
}
