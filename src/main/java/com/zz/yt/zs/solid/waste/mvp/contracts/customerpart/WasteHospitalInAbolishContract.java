/*
 * Declares one Retrofit POST endpoint that sends a request body with an Authorization header to an
 * address chosen per call. It returns a DataBean of WasteHospitalInBean items, with the same
 * signature as the other confirm contracts.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WasteHospitalInAbolishContract {

    /**
     * 请求数据
     *
     * @param url
     * @param authorization
     * @param bodyStr
     * @return 返回医废入库
     */
    @POST
    Observable<BaseEntrie<DataBean<WasteHospitalInBean>>> getWasteProduceOut(@Url String url, @Header("Authorization") String authorization, @Body RequestBody bodyStr);
}
