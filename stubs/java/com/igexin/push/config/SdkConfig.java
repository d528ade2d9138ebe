/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: the SDK settings, as used by
 * com.igexin.push.timer.PollingTimerTask. */
package com.igexin.push.config;

public final class SdkConfig {

    /**
     * Milliseconds between two polls of the push server in polling mode (one hour).
     */
    public static long pollingInterval = 60 * 60 * 1000L;

    private SdkConfig() {
    }
}
