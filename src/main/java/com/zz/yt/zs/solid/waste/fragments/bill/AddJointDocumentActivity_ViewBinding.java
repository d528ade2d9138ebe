/*
 * Connects the activity's views to its fields: a title, four step rows with their connector lines
 * and icons, and the frame below them. Each step row is also kept in a private field, because
 * unbind must later detach that row's click listener, while the other views only need their target
 * fields cleared. The constructor that takes only the activity finds views inside the window's
 * decor view.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

/**
 * Binds the step bar and the frame; a tap on any of the four steps goes to OnClick.
 */
public class AddJointDocumentActivity_ViewBinding implements Unbinder {
    private AddJointDocumentActivity target;

    /**
     * These four raw row references exist only so unbind can remove the listeners that the
     * constructor set.
     */
    private View rlAView;
    private View rlBView;
    private View rlCView;
    private View rlDView;

    /**
     * Uses the window's decor view as the root, so it must run after the activity has set its
     * content view, or the required lookups throw.
     */
    public AddJointDocumentActivity_ViewBinding(AddJointDocumentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A failed lookup raises IllegalStateException naming the field from the quoted description.
     * The lookups are independent, so their order does not matter.
     */
    public AddJointDocumentActivity_ViewBinding(final AddJointDocumentActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
        // The row is found as a plain View so the same reference can be cast into rlA, kept in
        // rlAView and given the listener. Rows B, C and D repeat this pattern.
        view = Utils.findRequiredView(source, R.id.rl_a, "field 'rlA' and method 'OnClick'");
        target.rlA = Utils.castView(view, R.id.rl_a, "field 'rlA'", RelativeLayout.class);
        rlAView = view;
        // The debouncing listener drops further taps on any debounced view until the main thread
        // has run once more. The tapped view is passed on, so OnClick has to tell the four rows
        // apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.vA = Utils.findRequiredView(source, R.id.v_a, "field 'vA'");
        view = Utils.findRequiredView(source, R.id.rl_b, "field 'rlB' and method 'OnClick'");
        target.rlB = Utils.castView(view, R.id.rl_b, "field 'rlB'", RelativeLayout.class);
        rlBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.vBLeft = Utils.findRequiredView(source, R.id.v_b_lift, "field 'vBLeft'");
        target.ivB = Utils.findRequiredViewAsType(source, R.id.iv_b, "field 'ivB'", ImageView.class);
        target.vBRight = Utils.findRequiredView(source, R.id.v_b_right, "field 'vBRight'");
        view = Utils.findRequiredView(source, R.id.rl_c, "field 'rlC' and method 'OnClick'");
        target.rlC = Utils.castView(view, R.id.rl_c, "field 'rlC'", RelativeLayout.class);
        rlCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.vCLeft = Utils.findRequiredView(source, R.id.v_c_left, "field 'vCLeft'");
        target.ivC = Utils.findRequiredViewAsType(source, R.id.iv_c, "field 'ivC'", ImageView.class);
        target.vCRight = Utils.findRequiredView(source, R.id.v_c_right, "field 'vCRight'");
        view = Utils.findRequiredView(source, R.id.rl_d, "field 'rlD' and method 'OnClick'");
        target.rlD = Utils.castView(view, R.id.rl_d, "field 'rlD'", RelativeLayout.class);
        rlDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.vD = Utils.findRequiredView(source, R.id.v_d, "field 'vD'");
        target.ivD = Utils.findRequiredViewAsType(source, R.id.iv_d, "field 'ivD'", ImageView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
        target.ivA = Utils.findRequiredViewAsType(source, R.id.iv_a, "field 'ivA'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddJointDocumentActivity target = this.target;
        // A second call to unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.rlA = null;
        target.vA = null;
        target.rlB = null;
        target.vBLeft = null;
        target.ivB = null;
        target.vBRight = null;
        target.rlC = null;
        target.vCLeft = null;
        target.ivC = null;
        target.vCRight = null;
        target.rlD = null;
        target.vD = null;
        target.ivD = null;
        target.mFrameLayout = null;
        target.ivA = null;

        // Removing the listeners stops the row views from keeping the activity reachable through
        // the anonymous listeners, and the row references are then dropped.
        rlAView.setOnClickListener(null);
        rlAView = null;
        rlBView.setOnClickListener(null);
        rlBView = null;
        rlCView.setOnClickListener(null);
        rlCView = null;
        rlDView.setOnClickListener(null);
        rlDView = null;
    }
}
