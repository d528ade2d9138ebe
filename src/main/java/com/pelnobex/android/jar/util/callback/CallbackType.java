package com.pelnobex.android.jar.util.callback;

/**
 * Tags under which app-wide callbacks are registered.
 */
public enum CallbackType {
    TAG_OPEN_PUSH,
    TAG_STOP_PUSH,
    TAG_SIGN
}
