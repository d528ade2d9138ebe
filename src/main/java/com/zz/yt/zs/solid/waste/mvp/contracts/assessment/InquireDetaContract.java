/*
 * Pages CheckSmallBean records through the Service, Model, View and Presenter split used by the
 * other lookups. Service posts a RequestBody to a caller-given URL. Model and Presenter carry two
 * URL strings, urls and url, plus paging and a String filter.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.assessment;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CheckSmallBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface InquireDetaContract {

    interface Service {
        @POST
        Observable<BaseEntrie<DataBean<CheckSmallBean>>> getStorage(@Url String urls, @Header("Authorization") String token, @Body RequestBody requestBody);

    }

    interface Model extends IModel {
        /**
         * Service.getStorage accepts one URL and one body, so the two URL strings, the paging ints
         * and map must all be folded into those two arguments.
         */
        void getStorage(String urls, String url, int pageSize, int pageIndex, String map, Observer<BaseEntrie<DataBean<CheckSmallBean>>> subscriber);

    }

    interface View extends IView {
        void getStorage(DataBean<CheckSmallBean> registerBean);
    }

    interface Presenter {

        /**
         * Parameters match the Model call except for the Observer, in the same order: urls, url,
         * pageSize, pageIndex, map.
         */
        void  getStorage(String urls, String url, int pageSize, int pageIndex, String map);

    }
}
