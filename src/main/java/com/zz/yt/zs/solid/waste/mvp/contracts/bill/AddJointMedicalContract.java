/*
 * Declares Retrofit POST calls where the caller supplies the full URL, the Authorization header
 * value and a prebuilt request body; one yields a list of transport agencies, the other an untyped
 * result.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.TransportAgencyBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AddJointMedicalContract {
    @POST
    Observable<BaseEntrie<List<TransportAgencyBean>>> getCompany(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);

    @POST
    Observable<BaseEntrie<Object>> submissionBody(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);
}
