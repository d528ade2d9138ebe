package com.zz.yt.zs.solid.waste.mvp.contracts.my;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.FeedbackBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * FeedbackContract
 */
public interface FeedbackContract {

    /**
     * getFeedback(反馈信息)
     */
    @POST
    Observable<BaseEntrie<DataBean<FeedbackBean>>> getFeedback(@Url String url,
                                                               @Header("Authorization") String ak,
                                                               @Body RequestBody requestBody);

}
