package com.pelnobex.android.jar.constants;

/**
 * Hands one result object back to the caller.
 */
public interface OnCallbackEntrie<T> {
    void onCallback(T entrie);
}
