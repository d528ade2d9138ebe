/*
 * Callbacks: news with two ints, endServer, and notice with billCode and driverId.
 */
package com.zz.yt.zs.solid.waste.net;

public interface OnTransportClick {

    void news(int i, int id);

    void endServer();

    void notice(String billCode, String driverId);
}
