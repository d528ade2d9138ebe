/*
 * Callback through which a fragment reports an action to its host by int type and list position,
 * and passes a refresh flag.
 */
package com.zz.yt.zs.solid.waste.base;

public interface OnFragmentInteraction {
    void process(int type, int position);

    void isRefresh(boolean isRefresh);

}
