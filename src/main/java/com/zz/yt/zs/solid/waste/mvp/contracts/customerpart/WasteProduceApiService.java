/*
 * Declares the Retrofit endpoints for waste production: paged inventory, outbound, inbound,
 * hospital inbound and collection lists, plus an outbound submit. Each sends the token as the
 * Authorization header and a RequestBody, and each list returns a DataBean of its bean type. The
 * five list calls use fixed root-relative paths, while the submit takes its address per call.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteCollectBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceInventoryBean;
import com.zz.yt.zs.solid.waste.bean.WasteProduceOutBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WasteProduceApiService {
    /**
     * 请求库存列表
     * @param bodyStr
     * @return
     */
    @POST("/api-web/wasteProduceInventory/queryPage")
    Observable<BaseEntrie<DataBean<WasteProduceInventoryBean>>> getInventoryList(@Header("Authorization") String authorization, @Body RequestBody bodyStr);

    /**
     * 请求出库列表
     * @param bodyStr
     * @return
     */
    @POST("/api-web/wasteProduceOut/queryAll")
    Observable<BaseEntrie<DataBean<WasteProduceOutBean>>> getWasteProduceList(@Header("Authorization") String authorization,@Body RequestBody bodyStr);
    /**
     * 请求入库列表
     * @param bodyStr
     * @return
     */
    @POST("/api-web/wasteProduceIn/queryAll")
    Observable<BaseEntrie<DataBean<WasteProduceInBean>>> getWasteProduceInList(@Header("Authorization") String authorization,@Body RequestBody bodyStr);

    /**
     * 请求医废入库列表
     * @param bodyStr
     * @return
     */
    @POST("/api-web/wasteHospitalIn/queryAll")
    Observable<BaseEntrie<DataBean<WasteHospitalInBean>>> getWasteHospitalInList(@Header("Authorization") String authorization, @Body RequestBody bodyStr);

    /**
     * 请求医废收集列表
     * @param bodyStr
     * @return
     */
    @POST("/api-web/medicalWasteCollect/queryPage")
    Observable<BaseEntrie<DataBean<MedicalWasteCollectBean>>> getWasteCollectList(@Header("Authorization") String authorization,@Body RequestBody bodyStr);
    /**
     * 废料出库操作
     * @param bodyStr
     * @return
     */
    @POST
    Observable<BaseEntrie> wasteOut(@Header("Authorization") String authorization,@Url String url, @Body RequestBody bodyStr);
}
