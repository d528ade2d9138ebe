package com.pelnobex.android.jar.tool;

import io.reactivex.disposables.Disposable;

/**
 * RxJava observer whose failures arrive as a message text; subclasses handle onNext and
 * onError(String).
 */
public abstract class Observer<T> implements io.reactivex.Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Some exceptions carry no message; their class name and cause are shown instead.
        String message = e.getMessage();
        onError(message != null ? message : e.toString());
    }

    @Override
    public void onComplete() {
    }

    /**
     * 请求失败
     *
     * @param error 错误信息
     */
    public abstract void onError(String error);
}
