/*
 * Declares two Retrofit POST calls that fetch picker data for carriage people and carriage
 * vehicles; both take the full URL, the Authorization header value and a prebuilt body from the
 * caller.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.CarriagePeoplePicker;
import com.zz.yt.zs.solid.waste.bean.CarriageVehiclePicker;
import com.zz.yt.zs.solid.waste.bean.DataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface JointTransportWriteContract {
    @POST
    Observable<BaseEntrie<DataBean<CarriagePeoplePicker>>> getCarriagePeople(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);

    /**
     * Takes the same arguments as getCarriagePeople and differs only in the DataBean element type.
     */
    @POST
    Observable<BaseEntrie<DataBean<CarriageVehiclePicker>>> getCarriageVehicle(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);
}
