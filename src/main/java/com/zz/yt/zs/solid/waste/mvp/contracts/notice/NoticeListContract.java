package com.zz.yt.zs.solid.waste.mvp.contracts.notice;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.ConvenientBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * NoticeListContract
 */
public interface NoticeListContract {

    /**
     * onConvenient(list)
     */
    @POST("/api-web/messagePush/me")
    Observable<BaseEntrie<DataBean<ConvenientBean>>> onConvenient(@Header("Authorization") String ak,
                                                                  @Body RequestBody requestBody);

}
