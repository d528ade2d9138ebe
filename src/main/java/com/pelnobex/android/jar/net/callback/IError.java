package com.pelnobex.android.jar.net.callback;

/**
 * The server answered with an HTTP error status; code is that status.
 */
public interface IError {
    void onError(int code, String msg);
}
