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
 * MedicalTransferListContract
 */
public interface MedicalTransferListContract {

    /**
     * getHandover[转移->交接]
     */
    @POST
    Observable<BaseEntrie<DataBean<MedicalTransferBean>>> getHandover(@Url String url,
                                                                      @Header("Authorization") String ak,
                                                                      @Body RequestBody requestBody);

}
