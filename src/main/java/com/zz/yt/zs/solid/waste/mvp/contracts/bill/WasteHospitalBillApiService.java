/*
 * Declares the Retrofit calls for hospital waste bills. The first three take the full URL at call
 * time and put the Authorization argument before it, unlike the other contracts, and they return a
 * raw BaseEntrie, so the payload is untyped. The list queries use a fixed path instead, and a path
 * that begins with a slash resolves against the host of the Retrofit base URL, replacing any base
 * path.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.CompanyBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.HospitalWasteBillCompanyBean;
import com.zz.yt.zs.solid.waste.bean.WasteBean;
import com.zz.yt.zs.solid.waste.bean.WasteBillBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WasteHospitalBillApiService {
    //任务审核
    @POST
    Observable<BaseEntrie> dealWasteBill(@Header("Authorization") String Authorization,@Url String url, @Body RequestBody body);

    //任务保存
    @POST
    Observable<BaseEntrie> dealSaveWasteBill(@Header("Authorization") String Authorization,@Url String url, @Body RequestBody body);

    //保存废物接口
    @POST
    Observable<BaseEntrie> dealSaveWasteCollect(@Header("Authorization") String Authorization,@Url String url, @Body RequestBody body);


    /**
     * Posts the body to the fixed company query path and parses a DataBean of
     * HospitalWasteBillCompanyBean.
     */
    @POST("/api-web/hospitalWasteBill/queryPageDealCompany")
    Observable<BaseEntrie<DataBean<HospitalWasteBillCompanyBean>>>getWasteBillList(@Header("Authorization") String Authorization, @Body RequestBody body);

    //医疗企业所有固废联单
    @POST("/api-web/wasteBillAll/query")
    Observable<BaseEntrie<DataBean<WasteBillBean>>>getWasteBillAllList(@Header("Authorization") String Authorization, @Body RequestBody body);


    //处理企业列表
    @POST("/api-web/company/query")
    Observable<BaseEntrie<DataBean<CompanyBean>>>getCompanyList(@Header("Authorization") String Authorization, @Body RequestBody body);


    //废物列表
    @POST("/api-web/waste/query")
    Observable<BaseEntrie<DataBean<WasteBean>>>getWasteList(@Header("Authorization") String Authorization, @Body RequestBody body);

}
