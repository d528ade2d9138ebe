package com.pelnobex.android.jar;

import com.pelnobex.android.jar.app.ConfigKeys;
import com.pelnobex.android.jar.app.Latte;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Retrofit for all models, and the one way their calls are subscribed.
 */
public class RetrofitT {

    private static Retrofit retrofit;

    /**
     * Built on the first call from the API host configured in Latte at that moment (a missing
     * trailing "/" is added) and the interceptors of Configurator.withInterceptor; later calls
     * return the same instance.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            String host = Latte.getServer();
            if (!host.endsWith("/")) {
                host = host + "/";
            }
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            ArrayList<Interceptor> interceptors = Latte.getConfiguration(ConfigKeys.INTERCEPTOR);
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    client.addInterceptor(interceptor);
                }
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Runs the call on the io scheduler and delivers its result on the main thread.
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
