/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: the SDK's runtime state, as used by
 * com.igexin.push.timer.PollingTimerTask. */
package com.igexin.push.core;

public final class CoreRuntime {

    /** The SDK core has started. */
    public static volatile boolean isInitialized;
    /** The device has a network connection. */
    public static volatile boolean isNetworkAvailable;
    /** The user has push turned on. */
    public static volatile boolean isPushEnabled;
    /** The SDK is in its silent period and contacts no server. */
    public static volatile boolean isSilent;
    /** Milliseconds until the next reconnect. */
    public static volatile long reconnectDelay;

    private CoreRuntime() {
    }
}
