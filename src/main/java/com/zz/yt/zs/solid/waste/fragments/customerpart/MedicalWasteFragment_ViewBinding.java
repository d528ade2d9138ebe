/*
 * Runs the parent bindings first, then loads the waste type name array from resources into the
 * fragment.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.view.View;

import com.zz.yt.zs.solid.waste.R;

public class MedicalWasteFragment_ViewBinding extends BaseInAndOutFragment_ViewBinding {

    public MedicalWasteFragment_ViewBinding(MedicalWasteFragment target, View source) {
        super(target, source);
        target.wasteNames = source.getContext().getResources().getStringArray(R.array.waste_type_names);
    }
}
