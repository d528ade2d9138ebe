/*
 * Retrofit interface with one POST that sends a body to a caller-chosen address and reads back an
 * untyped BaseEntrie payload.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement;

import com.pelnobex.android.jar.constants.BaseEntrie;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PersonnelAbolishContract {

    @POST
    Observable<BaseEntrie<Object>> submissionBody(@Url String url, @Header("Authorization") String token, @Body RequestBody param);

}
