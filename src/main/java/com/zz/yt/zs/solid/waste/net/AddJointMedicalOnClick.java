/*
 * Row callback: add at a position, or choose with view, position and plan id.
 */
package com.zz.yt.zs.solid.waste.net;

import android.view.View;

public interface AddJointMedicalOnClick {
    void onAddMedical(int position);
    void onChoice(View view,int position,String planId);
}
