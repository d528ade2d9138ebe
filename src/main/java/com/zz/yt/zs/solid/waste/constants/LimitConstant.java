package com.zz.yt.zs.solid.waste.constants;

public interface LimitConstant {
    int SYSTEM =1;
    /**
     * Equal to Count.LIMIT at 10, yet changing one does not change the other.
     */
    int LIMIT =10;
}
