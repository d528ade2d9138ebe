/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: SDK constants, as used by
 * com.igexin.push.timer.PollingTimerTask. */
package com.igexin.push.core;

public final class CoreConstants {

    /**
     * A separator line written to the log before a block of entries.
     */
    public static final String LOG_MARK = "----------------------------------------";

    private CoreConstants() {
    }
}
