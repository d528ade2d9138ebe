/*
 * Connects InquireDateActivity's annotated fields to the views in its layout and sends clicks on
 * four of them to onStandard. The constructor looks up each id under the given root view and
 * writes the view straight into the activity's package-visible fields. It fails with an exception
 * if a view is missing or has the wrong type. It keeps its own references to the four clickable
 * views so that unbind can remove their listeners. unbind clears every field and listener and can
 * run only once.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class InquireDateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target marks the binding as already cleared.
     */
    private InquireDateActivity target;

    /**
     * Held only so unbind can detach the click listeners of these views.
     */
    private View criterionView;
    private View regulationsView;
    private View standardView;
    private View nextView;

    public InquireDateActivity_ViewBinding(InquireDateActivity target) {
        // Without a root view the activity's decor view is searched, so the layout must already be
        // set on the window.
        this(target, target.getWindow().getDecorView());
    }

    public InquireDateActivity_ViewBinding(final InquireDateActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception raised when the id is missing or
        // the view has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
        target.rTitle = Utils.findRequiredViewAsType(source, R.id.rc_title, "field 'rTitle'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.ed_score = Utils.findRequiredViewAsType(source, R.id.ed_score, "field 'ed_score'", EditText.class);
        target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
        // A view that also has a click handler is found untyped, then cast to its field type, and
        // kept for unbind. The debouncing listener ignores a tap that follows another too closely,
        // so one quick double tap does not run onStandard twice.
        View view = Utils.findRequiredView(source, R.id.tv_criterion, "field 'tv_criterion' and method 'onStandard'");
        target.tv_criterion = Utils.castView(view, R.id.tv_criterion, "field 'tv_criterion'", TextView.class);
        criterionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStandard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regulations, "field 'tv_regulations' and method 'onStandard'");
        target.tv_regulations = Utils.castView(view, R.id.tv_regulations, "field 'tv_regulations'", TextView.class);
        regulationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStandard(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tv_standard' and method 'onStandard'");
        target.tv_standard = Utils.castView(view, R.id.tv_standard, "field 'tv_standard'", TextView.class);
        standardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStandard(p0);
            }
        });
        target.waiting = Utils.findRequiredViewAsType(source, R.id.tv_waiting, "field 'waiting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'next' and method 'onStandard'");
        target.next = Utils.castView(view, R.id.bt_next, "field 'next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStandard(p0);
            }
        });
        // The radio group and buttons are bound without listeners; setDate checks them directly.
        target.assessment = Utils.findRequiredViewAsType(source, R.id.rg_assessment, "field 'assessment'", RadioGroup.class);
        target.standard = Utils.findRequiredViewAsType(source, R.id.rb_standard, "field 'standard'", RadioButton.class);
        target.compliance = Utils.findRequiredViewAsType(source, R.id.rb_compliance, "field 'compliance'", RadioButton.class);
        target.substandard = Utils.findRequiredViewAsType(source, R.id.rb_substandard, "field 'substandard'", RadioButton.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_title, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        InquireDateActivity target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each view field is set to null so the activity holds no views after unbinding.
        target.mTitle = null;
        target.rTitle = null;
        target.title = null;
        target.ed_score = null;
        target.ed_remark = null;
        target.tv_criterion = null;
        target.tv_regulations = null;
        target.tv_standard = null;
        target.waiting = null;
        target.next = null;
        target.assessment = null;
        target.standard = null;
        target.compliance = null;
        target.substandard = null;
        target.drawerLayout = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // back into the activity.
        criterionView.setOnClickListener(null);
        criterionView = null;
        regulationsView.setOnClickListener(null);
        regulationsView = null;
        standardView.setOnClickListener(null);
        standardView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
