/*
 * Declares one Retrofit GET that fetches new transport tasks wrapped in DataBean inside
 * BaseEntrie. It sends the request to a caller-supplied URL with the Authorization header and the
 * map entries as query parameters.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.TransportNewTaskBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * TransportNewTaskContract(新增任务)
 */
public interface TransportNewTaskContract {

    @GET
    Observable<BaseEntrie<DataBean<TransportNewTaskBean>>> getTransportTask(@Url String url,
                                                                            @Header("Authorization") String ak,
                                                                            @QueryMap HashMap<String,
                                                                                    Object> map);

}
