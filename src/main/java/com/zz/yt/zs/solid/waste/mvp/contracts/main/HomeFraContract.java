/*
 * Declares the contract for a home screen that shows a HomeBean, an EnterprisesNumberBean count
 * and a list of ConvenientBean. Only the count and the list have Service endpoints. doModularData
 * reports through an OnCallbackEntrie rather than an Observer. The model and service deliver a
 * DataBean of ConvenientBean, while View.onConvenient takes a plain List, so the list has to be
 * taken out of that wrapper between model and view.
 */
package com.zz.yt.zs.solid.waste.mvp.contracts.main;

import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.OnCallbackEntrie;
import com.pelnobex.android.jar.mvp.IModel;
import com.pelnobex.android.jar.mvp.IView;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.bean.ConvenientBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.EnterprisesNumberBean;
import com.zz.yt.zs.solid.waste.bean.HomeBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface HomeFraContract {

    interface View extends IView{

        void setData(HomeBean bean);

        void getEnterprisesNumber(EnterprisesNumberBean bean);

        void onConvenient(List<ConvenientBean> beans);

    }

    interface Presenter{
        void initDate();

        void getEnterprisesNumber();

        void onConvenient(HashMap<String, Object> param);
    }

    interface Model extends IModel {

        void doModularData(OnCallbackEntrie<HomeBean> OnGetHomeDate);

        void getEnterprisesNumber(Observer<BaseEntrie<EnterprisesNumberBean>> callbackEntrie);

        /**
         * The caller supplies the parameters as a map. The matching Service call takes a
         * RequestBody, so Retrofit never sends this map directly.
         */
        void onConvenient(HashMap<String, Object> param, Observer<BaseEntrie<DataBean<ConvenientBean>>> onConvenient);
    }

    interface Service {
        /**
         * A GET whose only input is the Authorization token.
         */
        @GET("/api-web/homePage/queryCompanyCount")
        Observable<BaseEntrie<EnterprisesNumberBean>> onEnterprisesNumber(@Header("Authorization") String token);

        /**
         * Retrofit sends a RequestBody parameter as given, with no converter applied. The token
         * goes in the Authorization header.
         */
        @POST("/api-web/messagePush/me")
        Observable<BaseEntrie<DataBean<ConvenientBean>>> onConvenient(
                @Header("Authorization") String token,
                @Body RequestBody requestBody);

    }

}
