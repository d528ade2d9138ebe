/*
 * Declares two Retrofit POST calls that take the same caller-supplied URL, Authorization header
 * and body; one returns a DataBean of joint query records and the other a DataBean of vehicle
 * assignments.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.VehicleAssignBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface JointQueryListContract {
    @POST
    Observable<BaseEntrie<DataBean<JointQueryBean>>> getCompany(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);
    @POST
    Observable<BaseEntrie<DataBean<VehicleAssignBean>>> getVehicleAssignment(@Url String url, @Header("Authorization") String  Authorization, @Body RequestBody body);
}
