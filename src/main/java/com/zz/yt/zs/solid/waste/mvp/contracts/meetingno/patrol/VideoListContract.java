/*
 * Retrofit interface with one GET that returns a DataBean of VideoBean from a caller-chosen
 * address and query map.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.patrol;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.VideoBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface VideoListContract {


        /**
         * Each map entry becomes a query parameter. A null map or a null map value makes Retrofit
         * throw IllegalArgumentException.
         */
        @GET
        Observable<BaseEntrie<DataBean<VideoBean>>> getVideo(@Url String url, @Header("Authorization") String token,
                                                             @QueryMap HashMap<String, Object> queryMap);

}
