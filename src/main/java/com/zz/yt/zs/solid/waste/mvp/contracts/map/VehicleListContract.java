/*
 * Retrofit interface with one POST that returns a DataBean of VehicleListBean from an address the
 * caller picks.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.map;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.VehicleListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VehicleListContract {

        @POST
        Observable<BaseEntrie<DataBean<VehicleListBean>>> getVehicleList(@Url String url, @Header("Authorization") String token,
                                                                         @Body RequestBody param);
}
