/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: how the SDK reaches the push server;
 * this base is the default, a kept (long) connection. PollingStrategy is the polling kind. */
package com.igexin.push.connect;

public class ConnectionStrategy {
}
