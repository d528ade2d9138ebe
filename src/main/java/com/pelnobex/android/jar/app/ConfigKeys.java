package com.pelnobex.android.jar.app;

/**
 * Keys of the values held by Configurator.
 */
public enum ConfigKeys {
    /**
     * 接口地址
     */
    API_HOST,
    /**
     * 网页地址
     */
    WEB_HOST,
    /**
     * 文件服务器地址
     */
    FTP_HOST,
    APPLICATION_CONTEXT,
    APPLICATION_ID,
    /**
     * 当前主界面
     */
    ACTIVITY,
    /**
     * 屏幕适配的设计宽度
     */
    ADAPTATION,
    /**
     * 登录失效的返回码
     */
    SIGN_EXPIRATION,
    UMENG,
    /**
     * 加载延时，毫秒
     */
    LOADER_DELAYED,
    /**
     * OkHttp 拦截器列表
     */
    INTERCEPTOR,
    /**
     * 主线程 Handler
     */
    HANDLER,
    /**
     * configure() 已调用
     */
    CONFIG_READY
}
