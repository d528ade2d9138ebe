/*
 * Retrofit interface with one GET that returns a DataBean of ClockBean from a caller-chosen
 * address and query map.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.task;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.ClockBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ClockListContract {

        /**
         * Each map entry becomes one query parameter. A null map or a null value makes Retrofit
         * throw IllegalArgumentException.
         */
        @GET
        Observable<BaseEntrie<DataBean<ClockBean>>> getPersonnel(@Url String url, @Header("Authorization") String token,
                                                                 @QueryMap HashMap<String, Object> queryMap);

}
