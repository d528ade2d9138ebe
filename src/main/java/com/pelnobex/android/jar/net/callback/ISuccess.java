package com.pelnobex.android.jar.net.callback;

/**
 * The server answered with a 2xx status. response is the body text, or for a download the path of
 * the saved file.
 */
public interface ISuccess {
    void onSuccess(String response);
}
