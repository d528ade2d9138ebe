/*
 * Runs the base binding, then loads the waste_type_names and volume_unit string arrays from the
 * view's resources directly into the fragment fields marked with @BindArray.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment_ViewBinding;

public class AddDepartmentFragment_ViewBinding extends BaseProcessFragment_ViewBinding {
    public AddDepartmentFragment_ViewBinding(AddDepartmentFragment target, View view) {
        super(target, view);

        Context context = view.getContext();
        Resources res = context.getResources();
        target.wasteNames = res.getStringArray(R.array.waste_type_names);
        target.volumeUints = res.getStringArray(R.array.volume_unit);
    }
}
