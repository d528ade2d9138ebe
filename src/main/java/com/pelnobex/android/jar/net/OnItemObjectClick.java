package com.pelnobex.android.jar.net;

import android.view.View;

/**
 * Click on a list row that hands over the row's payload object as well as its position.
 */
public interface OnItemObjectClick {
    void onItemObjectClick(View view, int position, Object object);
}
