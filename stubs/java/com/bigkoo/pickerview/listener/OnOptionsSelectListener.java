/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): the listener told when an
 * option is confirmed. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 the index of the picked item in the list given to setPicker
     * @param options2 always 0 (this stand-in has one column)
     * @param options3 always 0 (this stand-in has one column)
     * @param v        the view given to show(View), or null
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
