/*
 * Listener with two callbacks, each given a tab position: selection and reselection.
 */
package com.zz.yt.zs.solid.waste.ui.tablayout;

public interface OnTabSelectListener {
  void onTabSelect(int position);

  void onTabReselect(int position);
}
