/*
 * Declares the MVP layering for warehousing bills: a paged list of stored records, a lookup of one
 * bill by bill numbers, a list of all bills, and a call that places a bill into a warehouse. Each
 * Presenter method has a Model counterpart with the same arguments plus an Observer of the
 * BaseEntrie envelope. The View gets the inner result, or only a message string after warehousing.
 * Service holds the Retrofit endpoints, and all of them except wasteAll take their path per call
 * through @Url.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.operation;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * OperationWarehousingContract[已入仓]
 */
public interface OperationWarehousingContract {

    interface View extends IView {

        void getStorage(DataBean<OperationWarehousingBean> dataBean);

        void getByBill(OperationWarehousingBean bean);

        void wasteAll(List<JointBean> data);

        void warehousing(String msg);

    }

    interface Presenter {

        void getStorage(final String wareId, final String storageId, int pageNum, final int pageSize);

        /**
         * Unlike the other Presenter methods, byBill takes the Authorization token itself as ak.
         */
        void byBill(final String ak, final String billNos);

        /**
         * Takes no arguments, because the matching Service endpoint has a fixed path and needs
         * only the Authorization header.
         */
        void wasteAll();

        void warehousing(final String wareId, final String billId);

    }

    interface Model extends IModel {

        void getStorage(final String wareId, final String storageId, int pageNum, final int pageSize, final Observer<BaseEntrie<DataBean<OperationWarehousingBean>>> observer);

        void byBill(final String ak, final String billNos, final Observer<BaseEntrie<OperationWarehousingBean>> observer);

        void wasteAll(final Observer<BaseEntrie<List<JointBean>>> observer);

        /**
         * The Observer is typed BaseEntrie<Object>, so the response payload is bound to no bean,
         * and the View's warehousing callback takes just a String.
         */
        void warehousing(final String wareId, final String billId, final Observer<BaseEntrie<Object>> observer);

    }

    /**
     * byBill is a GET with no body and no query parameter, so everything it selects on has to be
     * carried by the URL passed in.
     */
    interface Service {

        /**
         * getStorage[已入仓]
         */
        @POST
        Observable<BaseEntrie<DataBean<OperationWarehousingBean>>> getStorage(@Url String url,
                                                                              @Header("Authorization") String ak,
                                                                              @Body RequestBody requestBody);

        /**
         * byBill[通过单据查看]
         */
        @GET
        Observable<BaseEntrie<OperationWarehousingBean>> byBill(@Url String url,
                                                                @Header("Authorization") String ak);

        /**
         * wasteAll(单据)
         */
        @GET("/api-web/wasteBillAll/bills")
        Observable<BaseEntrie<List<JointBean>>> wasteAll(@Header("Authorization") String ak);

        /**
         * warehousing(待入仓)
         */
        @POST
        Observable<BaseEntrie<Object>> warehousing(@Url String url,
                                                   @Header("Authorization") String ak,
                                                   @Body RequestBody requestBody);

    }

}
