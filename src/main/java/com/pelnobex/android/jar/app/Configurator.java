package com.pelnobex.android.jar.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pelnobex.android.jar.util.log.LatteLogger;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App-wide settings, filled once by a with... chain that ends in configure(). Values are kept in
 * one map keyed by ConfigKeys.
 */
public class Configurator {
    private static final HashMap<Object, Object> LATTE_CONFIGS = new HashMap<>();
    private static final ArrayList<Interceptor> INTERCEPTORS = new ArrayList<>();

    private Configurator() {
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
        LATTE_CONFIGS.put(ConfigKeys.HANDLER, new Handler(Looper.getMainLooper()));
    }

    private static final class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    public static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The live map: values put here directly are seen by later reads.
     */
    public final HashMap<Object, Object> getLatteConfigs() {
        return LATTE_CONFIGS;
    }

    /**
     * 配置完成
     */
    public final void configure() {
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, true);
    }

    public final Configurator withApiHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public final Configurator withWebHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.WEB_HOST, host);
        return this;
    }

    public final Configurator withFtpHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.FTP_HOST, host);
        return this;
    }

    public final Configurator withApplicationId(String applicationId) {
        LATTE_CONFIGS.put(ConfigKeys.APPLICATION_ID, applicationId);
        return this;
    }

    public final Configurator withLoaderDelayed(long delayed) {
        LATTE_CONFIGS.put(ConfigKeys.LOADER_DELAYED, delayed);
        return this;
    }

    /**
     * Stored as a Float, which Latte.getAdaptation reads back.
     */
    public final Configurator withAdaptation(float width) {
        LATTE_CONFIGS.put(ConfigKeys.ADAPTATION, width);
        return this;
    }

    /**
     * Stored as an Integer, which Latte.getSignExpiration reads back.
     */
    public final Configurator withSignExpiration(int code) {
        LATTE_CONFIGS.put(ConfigKeys.SIGN_EXPIRATION, code);
        return this;
    }

    public final Configurator withUmeng(String key) {
        LATTE_CONFIGS.put(ConfigKeys.UMENG, key);
        return this;
    }

    /**
     * Adds an OkHttp interceptor that logs each request and the status of its answer through
     * LatteLogger. RetrofitT puts the interceptors on its client when it first builds it.
     */
    public final Configurator withInterceptor() {
        INTERCEPTORS.add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws java.io.IOException {
                Request request = chain.request();
                LatteLogger.i("OkHttp", "--> " + request.method() + " " + request.url());
                Response response = chain.proceed(request);
                LatteLogger.i("OkHttp", "<-- " + response.code() + " " + request.url());
                return response;
            }
        });
        LATTE_CONFIGS.put(ConfigKeys.INTERCEPTOR, INTERCEPTORS);
        return this;
    }

    public final Configurator withActivity(Activity activity) {
        LATTE_CONFIGS.put(ConfigKeys.ACTIVITY, activity);
        return this;
    }

    /**
     * @return the value stored under key, or null when none was stored
     */
    @SuppressWarnings("unchecked")
    public final <T> T getConfiguration(Object key) {
        return (T) LATTE_CONFIGS.get(key);
    }
}
