/*
 * Binds the views and click handling of WasteProduceInventoryFragment on top of the base
 * lazy-message binding. The constructor lets the superclass bind first. It then assigns the
 * start/end time text views, their surrounding rows and the time container to the fragment's
 * fields. Both rows get debounced click listeners that forward to target.onViewClicked. unbind
 * reverses this: it clears the fields, detaches the two listeners and then hands over to the
 * superclass.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseMessageLazyFragment_ViewBinding;

public class WasteProduceInventoryFragment_ViewBinding extends BaseMessageLazyFragment_ViewBinding {
    /**
     * The fragment being bound. It is set to null by unbind, and that null is what marks the
     * bindings as already cleared.
     */
    private WasteProduceInventoryFragment target;

    /**
     * The two clickable rows are kept here only so unbind can remove their listeners after the
     * fragment's own fields have been nulled.
     */
    private View viewStartTime;
    private View viewEndTime;

    public WasteProduceInventoryFragment_ViewBinding(final WasteProduceInventoryFragment target, View source) {
        // The superclass binds the base fragment's views before this subclass binds its own.
        super(target, source);
        this.target = target;

        View view;
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        // ButterKnife's findRequiredView throws when the id is missing from source, so the layout
        // must contain both rows.
        view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'mRlStartTime' and method 'onViewClicked'");
        target.mRlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'mRlStartTime'", RelativeLayout.class);
        viewStartTime = view;
        // DebouncingOnClickListener drops rapid repeat taps, and both rows share the single
        // onViewClicked handler, which tells them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'mRlEndTime' and method 'onViewClicked'");
        target.mRlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'mRlEndTime'", RelativeLayout.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WasteProduceInventoryFragment target = this.target;
        // A second call to unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartTime = null;
        target.mRlStartTime = null;
        target.mTvEndTime = null;
        target.mRlEndTime = null;
        target.mLlTime = null;

        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;

        // The superclass is unbound last, the reverse of the constructor's order.
        super.unbind();
    }
}
