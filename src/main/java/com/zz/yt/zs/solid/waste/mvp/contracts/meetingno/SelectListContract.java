/*
 * Retrofit interface with one GET that returns a DataBean of CompanyDateBean, built from a
 * caller-supplied address and query map.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.meetingno;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface SelectListContract {

        /**
         * Each map entry becomes one query parameter. Retrofit throws IllegalArgumentException if
         * the map itself is null or any of its values is null.
         */
        @GET
        Observable<BaseEntrie<DataBean<CompanyDateBean>>> getPersonnel(@Url String url, @Header("Authorization") String token,
                                                                       @QueryMap HashMap<String, Object> queryMap);

}
