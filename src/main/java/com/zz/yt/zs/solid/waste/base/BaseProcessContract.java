/*
 * Groups the MVP contracts for process screens. The presenter takes a URL and a parameter map, the
 * model performs the same three calls and reports through an Observer of BaseEntrie, and the view
 * receives the loaded menu data or a submission result. Service declares Retrofit endpoints for
 * the two submissions. Both POST to a full URL given per call and carry the accessToken header.
 * One sends a prebuilt RequestBody, and the other sends the map as query parameters.
 */
package com.zz.yt.zs.solid.waste.base;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BaseProcessContract {
    interface Presenter {
        //获取the data
        void onGetMenu(String url, HashMap<String, Object> objectHashMap);

        //提交
        void submissionBody(String url, HashMap<String, Object> objectHashMap);
        //提交
        void submission(String url, HashMap<String, Object> objectHashMap);
    }

    /**
     * T is the payload type of the loaded menu. Both submissions always report BaseEntrie of
     * Object.
     */
    interface Model<T> extends IModel {
        //获取the data
        void onGetMenu(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<T>> observer);

        //提交
        void submissionBody(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer);
        //提交
        void submission(String url, HashMap<String, Object> objectHashMap, Observer<BaseEntrie<Object>> observer);
    }

    interface View<T> extends IView {
        //获取the data
        void setMenu(BaseEntrie<T> data);

        //提交body
        void submissionBody(Object data);
        //提交
        void submission(Object data);
    }

    interface Service {
        // 提交body
        @POST
        Observable<BaseEntrie<Object>> submissionBody(
                @Url String url,
                @Header("accessToken") String accessToken,
                @Body RequestBody objectHashMap);

        // 提交
        @POST
        Observable<BaseEntrie<Object>> submission(
                @Url String url,
                @Header("accessToken") String accessToken,
                @QueryMap HashMap<String, Object> objectHashMap);
    }
}
