/*
 * Callback for a button action at a list position with a map, plus title text.
 */
package com.zz.yt.zs.solid.waste.net;

import java.util.Map;

public interface OnButtonClick {

    void onButtonClick(int position, Map<String, Object> map);

    void onSetTitleMoreText(String text);
}
