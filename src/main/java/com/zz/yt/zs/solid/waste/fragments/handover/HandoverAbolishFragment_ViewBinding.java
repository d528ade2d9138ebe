/*
 * Extends the base binding by loading the waste_type_names string array from the view's resources
 * into the fragment's wasteNames field.
 */
package com.zz.yt.zs.solid.waste.fragments.handover;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment_ViewBinding;

public class HandoverAbolishFragment_ViewBinding extends BaseInAndOutFragment_ViewBinding {

    public HandoverAbolishFragment_ViewBinding(HandoverAbolishFragment target, View source) {
        // The base class binds its shared views before the array is assigned.
        super(target, source);
        Context context = source.getContext();
        Resources res = context.getResources();


        target.wasteNames = res.getStringArray(R.array.waste_type_names);//医疗废物名称
    }

}
