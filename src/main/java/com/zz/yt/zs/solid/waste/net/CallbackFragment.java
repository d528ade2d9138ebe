/*
 * Holds one shared integer constant, CLOCK, for any implementing or referencing code.
 */
package com.zz.yt.zs.solid.waste.net;

public interface CallbackFragment {
    int CLOCK = 12345;
}
