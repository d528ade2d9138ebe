/*
 * Defines the check-item flow. Service holds four Retrofit POSTs: a paged CheckBigBean query, a
 * CheckSmallBean list fetched from a full URL, a judgement submit and a batch history submit.
 * Model runs each call and hands the wrapped reply to an Observer. Presenter exposes the same four
 * operations to the screen, and View gets one callback per call.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.assessment;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CheckBigBean;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CheckContract {

    interface Service {
        /**
         * The fixed paths start with a slash, so Retrofit resolves them against the host of the
         * base URL and drops any path segment the base URL carries.
         */
        @POST("/api-web/wasteStandardizedAssessmentItem/query")
        Observable<BaseEntrie<DataBean<CheckBigBean>>> getCheckBig(@Header("Authorization") String token, @Body RequestBody requestBody);
        /**
         * This call has no body and no query parameters, so the page and size strings the Model
         * receives can reach the server only inside urls.
         */
        @POST
        Observable<BaseEntrie<List<CheckSmallBean>>> getCheckSmall(@Url String urls, @Header("Authorization") String token);
        /**
         * Both writes send a caller-built body; the batch endpoint replies with a Map payload,
         * while the judgement reply stays untyped.
         */
        @POST("/api-web/wasteStandardizedAssessmentJudge")
        Observable<BaseEntrie<Object>> putJudge(@Header("Authorization") String token, @Body RequestBody requestBody);
        @POST("/api-web/wasteStandardizedAssessmentHistory/batch")
        Observable<BaseEntrie<Map<Object,Object>>> putWaste(@Header("Authorization") String token, @Body RequestBody requestBody);

    }

    interface Model extends IModel {
        /**
         * Paging is int here but String in getCheckSmall; page comes before size in both.
         */
        void getCheckBig(int page,int size, Observer<BaseEntrie<DataBean<CheckBigBean>>> subscriber);
        void getCheckSmall(String urls, String page,String size, Observer<BaseEntrie<List<CheckSmallBean>>> subscriber);
        void putJudge(String entity, Observer<BaseEntrie<Object>> subscriber);
        void putWaste(String entity, Observer<BaseEntrie<Map<Object,Object>>> subscriber);

    }

    interface View extends IView {
        void getCheckBig(DataBean<CheckBigBean> registerBean);
        void getCheckSmall(List<CheckSmallBean> bean);
        void putJudge(Object registerBean);
        /**
         * This callback takes a String, while Service.putWaste yields a Map payload, and putJudge
         * keeps the untyped Object.
         */
        void putWaste(String registerBean);

    }

    interface Presenter {

        void getCheckBig(int page,int size);
        void getCheckSmall(String urls, String page,String size);
        void putJudge( String entity);
        void putWaste(String entity);

    }
}
