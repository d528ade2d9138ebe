/*
 * Retrofit GET to a caller-supplied URL with the Authorization header, returning OpinionBean data
 * in DataBean and BaseEntrie.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.declare;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OpinionBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface DeclareInformationContract {
    /**
     * The auditNo value is appended as a query parameter. Retrofit leaves it out when the value is
     * null.
     */
    @GET()
    Observable<BaseEntrie<DataBean<OpinionBean>>> getOpinion(@Url String url, @Header("Authorization") String token, @Query("auditNo") String  auditNo);
}
