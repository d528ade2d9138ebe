/*
 * Single shared limit of 10; LimitConstant.LIMIT holds the same value.
 */
package com.zz.yt.zs.solid.waste.constants;

public interface Count {
	int LIMIT = 10;
}
