/*
 * Distinct int tags 0, 1 and 2 for home page item types.
 */
package com.zz.yt.zs.solid.waste.constants;

public interface HomeConstant {
	int TYPE_BANNER = 0;
	int TYPE_TOP_ENTER = 1;
	int TYPE_TODAY_LIVE = 2;
}
