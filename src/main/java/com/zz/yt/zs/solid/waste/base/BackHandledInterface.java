/*
 * Lets a fragment report itself to its host activity as current.
 */
package com.zz.yt.zs.solid.waste.base;

public interface BackHandledInterface {
	public void setSelectFragment(BaseMvpBackHandledFragment selectedFragment);
}
