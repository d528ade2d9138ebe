/*
 * Binds the collect fragment's title view and add button from the inflated layout, and sends
 * debounced clicks on the add button to the fragment's onViewClicked. The binding keeps the button
 * view so that unbind can detach its listener. unbind clears this class's fields before handing
 * over to the parent binding, and a second unbind call throws.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment_ViewBinding;

public class MedicalWasteCollectFragment_ViewBinding extends BaseMessageLazyFragment_ViewBinding {
    private MedicalWasteCollectFragment target;

    private View tvAddView;

    public MedicalWasteCollectFragment_ViewBinding(final MedicalWasteCollectFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        // Kept so unbind can remove the click listener, because the fragment's own field is nulled
        // there.
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first means any later call sees null
        // and fails fast.
        MedicalWasteCollectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvAdd = null;

        tvAddView.setOnClickListener(null);
        tvAddView = null;

        super.unbind();
    }
}
