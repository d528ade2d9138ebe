/*
 * Callbacks a presenter uses to show and hide loading and to report an error message.
 */
package com.pelnobex.android.jar.mvp;

/**
 * View层接口
 */
public interface IView {

    void showLoading();

    void hideLoading();

    void onError(String message);
}
