/*
 * Retrofit endpoint that POSTs a request body to a caller-given URL with the Authorization header,
 * and emits HandoverBean records in DataBean and BaseEntrie.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.handover;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HandoverRecordContract {
    @POST()
    Observable<BaseEntrie<DataBean<HandoverBean>>> getWasteProduceOut(@Url String url, @Header("Authorization") String token, @Body RequestBody getPageRequestBody);
}
