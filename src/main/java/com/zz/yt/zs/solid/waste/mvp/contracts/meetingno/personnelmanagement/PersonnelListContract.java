/*
 * Retrofit interface with one GET that returns a DataBean of PersonnelBean from a caller-chosen
 * address and query map.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.PersonnelBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface PersonnelListContract {


        /**
         * The token goes in the Authorization header and each map entry becomes a query parameter.
         * Retrofit throws IllegalArgumentException on a null map or a null map value.
         */
        @GET
        Observable<BaseEntrie<DataBean<PersonnelBean>>> getPersonnel(@Url String url, @Header("Authorization") String token,
                                                                     @QueryMap HashMap<String, Object> queryMap);

}
