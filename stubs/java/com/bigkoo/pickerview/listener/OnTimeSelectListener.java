/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): the listener told when a
 * date/time is confirmed. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param date the picked date and time
     * @param v    the view given to show(View), or null
     */
    void onTimeSelect(Date date, View v);
}
