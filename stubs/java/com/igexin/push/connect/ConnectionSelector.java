/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: holds how the SDK reaches the push
 * server, as used by com.igexin.push.timer.PollingTimerTask. */
package com.igexin.push.connect;

public class ConnectionSelector {

    /**
     * Whether the server may be reached by polling.
     */
    public boolean pollingModeEnabled;
    /**
     * The strategy in use; a kept connection at first.
     */
    public ConnectionStrategy strategy = new ConnectionStrategy();

    private ConnectionSelector() {
    }

    public static final class Holder {

        private static final ConnectionSelector INSTANCE = new ConnectionSelector();

        private Holder() {
        }

        public static ConnectionSelector getInstance() {
            return INSTANCE;
        }
    }
}
