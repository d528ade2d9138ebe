package com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportTaskBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * TransportTaskContract
 */
public interface TransportTaskContract {

    /**
     * getTransportTask(任务信息)
     */
    @GET
    Observable<BaseEntrie<DataBean<TransportTaskBean>>> getTransportTask(@Url String url,
                                                                         @Header("Authorization") String ak,
                                                                         @QueryMap HashMap<String, Object> map);

}
