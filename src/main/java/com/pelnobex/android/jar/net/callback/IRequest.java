package com.pelnobex.android.jar.net.callback;

/**
 * Request lifecycle: start, progress in percent (downloads only), and end on every outcome.
 */
public interface IRequest {
    void onRequestStart();

    void onRequestProgress(int progress);

    void onRequestEnd();
}
