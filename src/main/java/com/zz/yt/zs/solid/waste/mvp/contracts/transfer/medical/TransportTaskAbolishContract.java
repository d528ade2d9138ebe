package com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.TransportTaskBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * TransportTaskAbolishContract[作废-任务]
 */
public interface TransportTaskAbolishContract {

    /**
     * getTransportTask(任务信息)
     */
    @POST
    Observable<BaseEntrie<List<TransportTaskBean>>> getTransportTask(@Url String url,
                                                                     @Header("Authorization") String ak,
                                                                     @Body RequestBody requestBody);

    /**
     * submission(提交车辆)
     */
    @GET
    Observable<BaseEntrie<Object>> submission(@Url String url,
                                              @Header("Authorization") String ak,
                                              @QueryMap HashMap<String, Object> map);

}
