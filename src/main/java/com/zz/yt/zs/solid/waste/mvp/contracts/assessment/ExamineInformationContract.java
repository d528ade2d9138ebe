/*
 * Single Retrofit GET on a full caller-supplied URL, with the token as the Authorization header
 * and no body. The reply is parsed as a BaseEntrie holding one CompanyDateBean.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.assessment;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface ExamineInformationContract {

    @GET
    Observable<BaseEntrie<CompanyDateBean>> getCompany(@Url String url, @Header("Authorization") String token);

}
