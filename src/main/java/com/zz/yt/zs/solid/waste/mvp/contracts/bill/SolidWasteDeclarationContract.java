/*
 * Declares one Retrofit POST call with a caller-supplied URL, Authorization header and body,
 * returning a DataBean of solid waste declaration records.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.bill;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.SolidWasteDeclarationBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * desc : 固体废物申报的合同
 */
public interface SolidWasteDeclarationContract {

    @POST
    Observable<BaseEntrie<DataBean<SolidWasteDeclarationBean>>> getCompany(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);
}
