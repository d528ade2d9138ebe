/*
 * Connects the list fragment's add-button field to the tv_add view after the base class bindings.
 * unbind clears that field before the base unbind and throws if the bindings were already cleared.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class JointQueryListFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
    private JointQueryListFragment target;

    public JointQueryListFragment_ViewBinding(JointQueryListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        JointQueryListFragment target = this.target;
        // A second unbind fails here, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdd = null;

        super.unbind();
    }
}
