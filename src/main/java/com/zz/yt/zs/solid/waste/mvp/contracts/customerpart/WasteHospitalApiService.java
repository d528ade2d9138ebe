/*
 * Declares two fixed-path Retrofit POST endpoints for paged medical-waste outbound and inventory
 * lists. Each takes the token as the Authorization header and a request body, and returns a
 * DataBean of the matching bean type.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInventoryBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalOutBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Both paths begin with a slash, so Retrofit resolves them from the host root. Callers pass only
 * the token and body, and each Observable sends its request only when subscribed.
 */
public interface WasteHospitalApiService {
    /**
     * 请求医废出库列表
     * @param bodyStr
     * @return
     */
    @POST("/api-web/wasteHospitalOut/queryAll")
    Observable<BaseEntrie<DataBean<WasteHospitalOutBean>>> getWasteProduceList(@Header("Authorization") String authorization, @Body RequestBody bodyStr);

    /**
     * 请求医废库存列表
     * @param bodyStr
     * @return
     */
    @POST("/api-web/wasteHospitalInventory/queryPage")
    Observable<BaseEntrie<DataBean<WasteHospitalInventoryBean>>> getInventoryList(@Header("Authorization") String authorization, @Body RequestBody bodyStr);
}
