package com.zz.yt.zs.solid.waste.mvp.contracts.transfer.medical;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * TransportTaskListContract
 */
public interface TransportTaskListContract {

    /**
     * getTransportTask(转移单列表)
     */
    @POST
    Observable<BaseEntrie<DataBean<MedicalTransferBean>>> getTransportTask(@Url String url,
                                                                           @Header("Authorization") String ak,
                                                                           @Body RequestBody requestBody);

}
