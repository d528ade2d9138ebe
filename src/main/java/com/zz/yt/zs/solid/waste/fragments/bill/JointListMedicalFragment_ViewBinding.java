/*
 * Butter Knife view binding: after the base binding runs, the constructor looks up the required
 * tv_add view and stores it in the fragment's mAdd, and unbind clears that reference before
 * delegating to the base.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class JointListMedicalFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
    private JointListMedicalFragment target;

    public JointListMedicalFragment_ViewBinding(JointListMedicalFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        JointListMedicalFragment target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdd = null;

        super.unbind();
    }
}
