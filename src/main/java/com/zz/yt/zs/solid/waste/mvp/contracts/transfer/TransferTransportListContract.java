package com.zz.yt.zs.solid.waste.mvp.contracts.transfer;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * TransferTransportListContract
 */
public interface TransferTransportListContract {

    /**
     * getHandover[物资转运->交接]
     */
    @POST
    Observable<BaseEntrie<DataBean<WasteProduceOutBean>>> getHandover(@Url String url,
                                                                      @Header("Authorization") String ak,
                                                                      @Body RequestBody requestBody);

}
