/*
 * Retrofit interface with two GETs of the same shape, each taking a caller-chosen address, an
 * Authorization token and a query map. They differ only in the item type inside the DataBean,
 * TaskAssignBean or TaskOpexBean.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.task;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TaskAssignBean;
import com.zz.yt.zs.solid.waste.bean.TaskOpexBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface TaskAssignListContract {

        /**
         * Each map entry becomes one query parameter. A null map or a null value makes Retrofit
         * throw IllegalArgumentException.
         */
        @GET
        Observable<BaseEntrie<DataBean<TaskAssignBean>>> getPersonnel(@Url String url, @Header("Authorization") String token,
                                                                      @QueryMap HashMap<String, Object> queryMap);


        /**
         * Shares its signature shape with getPersonnel, so the address passed in alone decides
         * which endpoint answers.
         */
        @GET
        Observable<BaseEntrie<DataBean<TaskOpexBean>>> doTaskOpex(@Url String url, @Header("Authorization") String token,
                                                                  @QueryMap HashMap<String, Object> queryMap);
}
