/*
 * Retrofit call that POSTs a caller-built RequestBody to the endpoint given in urls, with the
 * token as the Authorization header. It parses the reply as a BaseEntrie holding one
 * AssessmentBean.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.assessment;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.AssessmentBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AssessmentContract {
    @POST
    Observable<BaseEntrie<AssessmentBean>> getAssessment(@Url String urls, @Header("Authorization") String token, @Body RequestBody requestBody);

}
