package com.pelnobex.android.jar.mvp;

/**
 * 模型接口
 */
public interface IModel {
    /**
     * <h1>关闭网络请求</h1>
     * 例如：{@link retrofit2.Call#cancel()}
     */
    void stopRequest();
}
