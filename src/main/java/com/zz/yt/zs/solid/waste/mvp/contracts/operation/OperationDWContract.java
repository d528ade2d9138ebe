/*
 * Declares the MVP layering for a paged list of stored deposit records. The Presenter takes a
 * warehouse id, page number, page size and a search map. The Model runs the request and reports
 * through an Observer. The View receives the inner DataBean, and Service is the Retrofit endpoint
 * the request can go through.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.operation;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.OperationDepositBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * OperationDWContract[已入仓]
 */
public interface OperationDWContract {

    interface View extends IView {

        void getStorage(DataBean<OperationDepositBean> dataBean);

    }

    interface Presenter {

        void getStorage(final String wareId, int pageNum, final int pageSize, HashMap<String, Object> searchMap);

    }

    interface Model extends IModel {

        /**
         * The Observer receives the whole BaseEntrie envelope, while the View method takes only
         * the inner DataBean.
         */
        void getStorage(final String wareId, int pageNum, final int pageSize, HashMap<String, Object> searchMap,
                        final Observer<BaseEntrie<DataBean<OperationDepositBean>>> observer);

    }

    interface Service {

        /**
         * getStorage[已入仓]
         */
        @POST
        Observable<BaseEntrie<DataBean<OperationDepositBean>>> getStorage(@Url String url,
                                                                          @Header("Authorization") String ak,
                                                                          @Body RequestBody requestBody);


    }

}
