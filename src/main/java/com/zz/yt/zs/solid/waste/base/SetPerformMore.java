/*
 * Lets a host turn a "more" action on or off and set its title text.
 */
package com.zz.yt.zs.solid.waste.base;

public interface SetPerformMore {
    void setIsPerformMore(boolean more);

    void setMoreTitle(String title);
}
