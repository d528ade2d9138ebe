package com.pelnobex.android.jar.util.callback;

import androidx.annotation.Nullable;

/**
 * An app-wide callback, run with an optional argument.
 */
public interface IGlobalCallback<T> {
    void executeCallback(@Nullable T args);
}
