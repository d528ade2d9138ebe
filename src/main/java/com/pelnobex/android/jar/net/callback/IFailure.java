package com.pelnobex.android.jar.net.callback;

/**
 * The request got no answer (no connection, timeout, or the answer could not be read or saved).
 */
public interface IFailure {
    void onFailure();
}
