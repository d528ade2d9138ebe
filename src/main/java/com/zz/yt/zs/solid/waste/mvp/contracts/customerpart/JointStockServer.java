/*
 * Groups three Retrofit POST endpoints that all take the target address and Authorization token
 * per call. They differ in how data is sent, as a JSON-style RequestBody or as query parameters,
 * and in whether a list of WasteHospitalInBean or an untyped envelope comes back.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface JointStockServer {
    @POST
    Observable<BaseEntrie<List<WasteHospitalInBean>>> getWasteHospitalIn(@Url String url, @Header("Authorization") String authorization, @Body RequestBody bodyStr);

    @POST
    Observable<BaseEntrie<Object>> submission(@Url String url, @Header("Authorization") String authorization, @QueryMap HashMap<String, Object> map);

    /**
     * Same signature as AddDepartmentContract.submissionBody, so the two can be called with the
     * same arguments.
     */
    @POST
    Observable<BaseEntrie<Object>> submissionBody(@Url String url, @Header("Authorization") String token, @Body RequestBody bodyStr);

}
