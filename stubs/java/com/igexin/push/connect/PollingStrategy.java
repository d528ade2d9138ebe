/* Stand-in for the Getui push SDK (com.getui:gtsdk) internals: the strategy that reaches the push
 * server by polling instead of a kept connection, as used by com.igexin.push.timer.PollingTimerTask. */
package com.igexin.push.connect;

public class PollingStrategy extends ConnectionStrategy {
}
