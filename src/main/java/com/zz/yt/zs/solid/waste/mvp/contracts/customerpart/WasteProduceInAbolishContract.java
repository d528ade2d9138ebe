package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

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
 * 描述:入库的确认
 */
public interface WasteProduceInAbolishContract {

    /**
     * 请求数据
     *
     * @param url
     * @param authorization
     * @param bodyStr
     * @return
     */
    @POST
    Observable<BaseEntrie<DataBean<WasteProduceOutBean>>> getWasteProduceOut(@Url String url, @Header("Authorization") String authorization, @Body RequestBody bodyStr);
}
