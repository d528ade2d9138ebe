/*
 * Connects a TransportPersonalFragment to its layout. The constructor looks up each view by id in
 * the source view and stores it in the fragment's fields. It also wires four rows to click
 * handlers on the fragment, and unbind undoes this. The four clickable views are also kept here so
 * unbind can detach their listeners after the fragment's fields are cleared. unbind must be called
 * after the constructor and only once.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class TransportPersonalFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private TransportPersonalFragment target;

    /**
     * Kept only so unbind can remove the click listener; the fragment's matching field holds the
     * same view cast to RelativeLayout.
     */
    private View linearPersonalView;
    private View layoutSetView;
    private View signOutView;
    private View feedbackView;

    public TransportPersonalFragment_ViewBinding(final TransportPersonalFragment target, View source) {
        this.target = target;
        // Throws an exception naming the quoted field if the layout lacks this id or the view has
        // another type, so the layout must contain every id used here.
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
        target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartment'", TextView.class);
        // The view is looked up once and used for both the field and the listener, so both always
        // refer to the same row.
        View layoutPersonal = Utils.findRequiredView(source, R.id.id_linear_personal, "field 'idLinearPersonal' and method 'onClick'");
        target.idLinearPersonal = Utils.castView(layoutPersonal, R.id.id_linear_personal, "field 'idLinearPersonal'", RelativeLayout.class);
        linearPersonalView = layoutPersonal;
        // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
        // handled, so a quick double tap calls onClick once.
        layoutPersonal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        View layoutSet = Utils.findRequiredView(source, R.id.id_layout_set, "field 'idLayoutSet' and method 'onClickSet'");
        target.idLayoutSet = Utils.castView(layoutSet, R.id.id_layout_set, "field 'idLayoutSet'", RelativeLayout.class);
        layoutSetView = layoutSet;
        layoutSet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSet();
            }
        });
        View signOut = Utils.findRequiredView(source, R.id.id_signOut, "field 'idSignOut' and method 'onClickSetOut'");
        target.idSignOut = Utils.castView(signOut, R.id.id_signOut, "field 'idSignOut'", RelativeLayout.class);
        signOutView = signOut;
        signOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSetOut();
            }
        });
        View feedback = Utils.findRequiredView(source, R.id.ll_feedback, "field 'idFeedback' and method 'onFeedBackClick'");
        target.idFeedback = Utils.castView(feedback, R.id.ll_feedback, "field 'idFeedback'", RelativeLayout.class);
        feedbackView = feedback;
        feedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedBackClick();
            }
        });
        target.mEdition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'mEdition'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        TransportPersonalFragment target = this.target;
        // A second unbind finds target already null and throws here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mName = null;
        target.mDepartment = null;
        target.idLinearPersonal = null;
        target.idLayoutSet = null;
        target.idSignOut = null;
        target.idFeedback = null;
        target.mEdition = null;
        // Listeners are removed before the references are dropped, so the rows no longer hold
        // anonymous listeners that reference the fragment.
        linearPersonalView.setOnClickListener(null);
        linearPersonalView = null;
        layoutSetView.setOnClickListener(null);
        layoutSetView = null;
        signOutView.setOnClickListener(null);
        signOutView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
