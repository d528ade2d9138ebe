/*
 * Declares one Retrofit POST call with a caller-supplied URL, Authorization header and body, whose
 * response wraps a DataBean of operation warehousing records.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface JointInformationContract {
    @POST
    Observable<BaseEntrie<DataBean<OperationWarehousingBean>>> getCompany(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);
}
