package com.pelnobex.android.jar.constants;

import java.util.List;

/**
 * Hands a list of results back to the caller.
 */
public interface OnCallbackEntries<T> {
    void onCallback(List<T> entries);
}
