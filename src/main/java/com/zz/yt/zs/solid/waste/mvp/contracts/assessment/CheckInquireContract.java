/*
 * Same Service, Model, View and Presenter split as the enterprise lookup. It returns a page of
 * CompanyDateBean from a POST to a caller-given URL, except that the filter arrives as a String
 * instead of a HashMap.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.assessment;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface CheckInquireContract {

    interface Service {
        @POST
        Observable<BaseEntrie<DataBean<CompanyDateBean>>> getStorage(@Url String urls, @Header("Authorization") String token, @Body RequestBody requestBody);

    }

    interface Model extends IModel {
        /**
         * map is a String here. pageSize comes before pageIndex, and since both are int, a swapped
         * call still compiles.
         */
        void getStorage(String url, int pageSize, int pageIndex, String map, Observer<BaseEntrie<DataBean<CompanyDateBean>>> subscriber);

    }

    interface View extends IView {
        void getStorage(DataBean<CompanyDateBean> registerBean);
    }

    interface Presenter {

        void  getStorage(String url, int pageSize, int pageIndex, String map);

    }
}
