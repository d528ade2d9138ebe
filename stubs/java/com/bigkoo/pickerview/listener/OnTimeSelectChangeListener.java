/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): the listener told each time
 * a column of the time picker changes, before anything is confirmed. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
