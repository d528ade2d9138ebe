/*
 * Declares one Retrofit POST endpoint that sends a request body with an Authorization header to an
 * address supplied per call. It emits the response envelope holding a DataBean of
 * OperationWarehousingBean items, delivered only once the Observable is subscribed.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CodeMakeContract {

    /**
     *出库码
     * @param url
     * @param authorization
     * @param bodyStr
     * @return
     */
    @POST
    Observable<BaseEntrie<DataBean<OperationWarehousingBean>>> getWasteProduce(@Url String url, @Header("Authorization") String authorization, @Body RequestBody bodyStr);
}
