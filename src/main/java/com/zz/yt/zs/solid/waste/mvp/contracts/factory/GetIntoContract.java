/*
 * Retrofit endpoint that POSTs a request body to a full URL given per call, authorised by the
 * header token. It emits GetIntoBean records wrapped in DataBean and BaseEntrie.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.factory;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.GetIntoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GetIntoContract {
    @POST()
    Observable<BaseEntrie<DataBean<GetIntoBean>>> getGetInto(@Url String url, @Header("Authorization") String token, @Body RequestBody requestBody);
}
