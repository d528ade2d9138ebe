/*
 * Callback reporting the clicked view, its position and an attached object.
 */
package com.zz.yt.zs.solid.waste.net;

import android.view.View;

public interface OnItemObjectClick {

    void onItemObjectClick(View view, int position, Object map);

}
