/*
 * Connects the fragment's mAdd field to the tv_add view in the given root, after the superclass
 * constructor has bound the inherited fields. unbind clears the stored target first, so a second
 * call throws IllegalStateException, then nulls mAdd and lets the superclass release its own
 * bindings.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.list.BaseListMenuFragment_ViewBinding;

public class TransportNewTaskFragment_ViewBinding extends BaseListMenuFragment_ViewBinding {
    private TransportNewTaskFragment target;

    public TransportNewTaskFragment_ViewBinding(TransportNewTaskFragment target, View source) {
        super(target, source);
        this.target = target;
        // ButterKnife throws if tv_add is missing from source or is not a TextView.
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        TransportNewTaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mAdd = null;
        super.unbind();
    }
}
