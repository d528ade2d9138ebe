/*
 * ButterKnife binding for BaseProcessFragment. It finds the title view, RecyclerView, both
 * buttons, the button group and the no-data text in the fragment's root view and assigns them to
 * its fields, failing with the quoted field name if any view is missing or of the wrong type. The
 * reject, approve and no-data views also get click listeners that forward to onClickButton. unbind
 * nulls the fields and detaches those three listeners, and it can run only once.
 */
package com.zz.yt.zs.solid.waste.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class BaseProcessFragment_ViewBinding implements Unbinder {
    private BaseProcessFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View rejectView;
    private View adoptView;
    private View noDateView;

    /**
     * target is final so the anonymous listeners can call onClickButton on it.
     */
    public BaseProcessFragment_ViewBinding(final BaseProcessFragment target, View source) {
        this.target = target;

        target.mTitles = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitles'", MinTitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_process, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'mReject' and method 'onClickButton'");
        target.mReject = Utils.castView(view, R.id.tv_reject, "field 'mReject'", AppCompatButton.class);
        rejectView = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, so quick repeated taps reach onClickButton once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_adopt, "field 'mAdopt' and method 'onClickButton'");
        target.mAdopt = Utils.castView(view, R.id.tv_adopt, "field 'mAdopt'", AppCompatButton.class);
        adoptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        target.operation = Utils.findRequiredViewAsType(source, R.id.id_layout_operation, "field 'operation'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.tv_noDate, "field 'noDateText' and method 'onClickButton'");
        target.noDateText = Utils.castView(view, R.id.tv_noDate, "field 'noDateText'", TextView.class);
        noDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseProcessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitles = null;
        target.mRecyclerView = null;
        target.mReject = null;
        target.mAdopt = null;
        target.operation = null;
        target.noDateText = null;

        // Listener removal uses the saved views, because the target's fields were already nulled
        // above.
        rejectView.setOnClickListener(null);
        rejectView = null;
        adoptView.setOnClickListener(null);
        adoptView = null;
        noDateView.setOnClickListener(null);
        noDateView = null;
    }
}
