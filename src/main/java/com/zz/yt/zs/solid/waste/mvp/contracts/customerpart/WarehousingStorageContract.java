/*
 * Groups presenter, view, model and Retrofit service interfaces for a storage screen. The screen
 * lists stock records by time range and page, uploads a signature, loads a company list, fetches
 * data from a caller-supplied URL and submits a warehousing JSON string. Each Presenter method has
 * a Model counterpart with the same inputs plus an Observer for the response envelope, and a View
 * callback with the same name that receives the payload. View and Model share the type parameter
 * T, which flows from the model's BaseEntrie<T> to View.getJsonArray.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.customerpart;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface WarehousingStorageContract {
    /**
     * Its methods return void, so results arrive only through the matching View callbacks.
     */
    interface Presenter {
        void getStorage(String startTime, String stopTime, int pageIndex, int pageSize);

        void upSignature(String id, String url);

        void getCompany();

        void getJsonArray(String urlJson, HashMap<String, Object> map);

        void warehousing(String id, String json);
    }

    /**
     * T must match the Model's T, because getJsonArray passes the whole BaseEntrie<T> envelope
     * rather than its payload.
     */
    interface View<T> extends IView {
        void getStorage(DataBean<OperationWarehousingBean> beans);

        void upSignature(String path);

        void getCompany(List<JointQueryBean> beans);

        void getJsonArray(BaseEntrie<T> json);

        void warehousing(String json);

    }

    /**
     * Unlike the Presenter, each method takes an Observer, and the signature method is named
     * doUpSignature, not upSignature.
     */
    interface Model<T> extends IModel {
        void getStorage(String startTime, String stopTime, int pageIndex, int pageSize, Observer<BaseEntrie<DataBean<OperationWarehousingBean>>> observer);

        void doUpSignature(String id, String url, Observer<BaseEntrie<String>> observer);

        void getCompany(Observer<BaseEntrie<List<JointQueryBean>>> observer);

        void getJsonArray(String urlJson, HashMap<String, Object> map, Observer<BaseEntrie<T>> observer);

        void warehousing(String url, String json, Observer<BaseEntrie<Object>> observer);
    }

    interface Service {
        @POST
        Observable<BaseEntrie<DataBean<OperationWarehousingBean>>> getStorage(@Url String url, @Header("Authorization") String authorization, @Body RequestBody bodyStr);

        @Multipart
        @POST
        Observable<BaseEntrie<String>> onUpSignature(@Url String id, @Header("Authorization") String authorization, @Part MultipartBody.Part body);

        /**
         * The only GET here, and its map entries are sent as query parameters.
         */
        @GET
        Observable<BaseEntrie<OperationWarehousingBean>> getOperationWarehousing(@Url String url, @Header("Authorization") String authorization, @QueryMap HashMap<String, Object> map);

        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * in the base URL, and the request has no body.
         */
        @POST("/api-web/wasteBillProduce/query")
        Observable<BaseEntrie<List<JointQueryBean>>> getCompany(@Header("Authorization") String authorization);

        /**
         * Sends the map as query parameters on a POST with no body.
         */
        @POST
        Observable<BaseEntrie<OperationWarehousingBean>> getJsonArray(@Url String url, @Header("Authorization") String authorization, @QueryMap HashMap<String, Object> map);


        /**
         * Like getJsonArray, this sends no body and puts the map into the query string.
         */
        @POST
        Observable<BaseEntrie<WasteHospitalInBean>> getWasteHospitalIn(@Url String url, @Header("Authorization") String authorization, @QueryMap HashMap<String, Object> map);
        /**
         * Takes a RequestBody, while the Model and Presenter take a JSON String, so the string
         * must be wrapped before this call.
         */
        @POST
        Observable<BaseEntrie<Object>> warehousing(@Url String url, @Header("Authorization") String authorization, @Body RequestBody bodyStr);

    }
}
