/*
 * Attaches the nine annotated views of a PersonalFragment and wires six of them to its click
 * methods. Each clickable row is looked up, cast to RelativeLayout and stored on the fragment. It
 * is also kept in a field here so that unbind can remove its listener. The listeners are
 * DebouncingOnClickListener instances, which ignore repeated clicks that arrive too close
 * together, and each one forwards to the matching fragment method. unbind clears the fragment's
 * view fields, detaches all six listeners and throws if it is called a second time.
 */
package com.zz.yt.zs.solid.waste.fragments.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class PersonalFragment_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until the first unbind; that null value is what makes a second
   * unbind fail.
   */
  private PersonalFragment target;

  /**
   * These six references exist only so unbind can detach the listeners; the fragment's own fields
   * are cleared separately.
   */
  private View idLinearPersonalView;
  private View idLayoutSetView;
  private View idSignOutView;
  private View mFeedbackView;
  private View mVersionView;
  private View mCodeView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'",
        TextView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department,
        "field 'mDepartment'", TextView.class);
    // view is reused for each clickable id. It is found first, then cast with its own message, so
    // a type mismatch reports only the field.
    View view;
    // The missing-view message names both the field and the click method, since a missing view
    // breaks both.
    view = Utils.findRequiredView(source, R.id.id_linear_personal,
        "field 'idLinearPersonal' and method 'onClick'");
    target.idLinearPersonal = Utils.castView(view, R.id.id_linear_personal,
        "field 'idLinearPersonal'", RelativeLayout.class);
    idLinearPersonalView = view;
    // The anonymous listener captures the final target, so it holds a reference to the fragment
    // until it is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_set,
        "field 'idLayoutSet' and method 'onClickSet'");
    target.idLayoutSet = Utils.castView(view, R.id.id_layout_set, "field 'idLayoutSet'",
        RelativeLayout.class);
    idLayoutSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_signOut,
        "field 'idSignOut' and method 'onClickSetOut'");
    target.idSignOut = Utils.castView(view, R.id.id_signOut, "field 'idSignOut'",
        RelativeLayout.class);
    idSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback,
        "field 'mFeedback' and method 'onFeedBackClick'");
    target.mFeedback = Utils.castView(view, R.id.ll_feedback, "field 'mFeedback'",
        RelativeLayout.class);
    mFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version,
        "field 'mVersion' and method 'onVersionClick'");
    target.mVersion = Utils.castView(view, R.id.ll_version, "field 'mVersion'",
        RelativeLayout.class);
    mVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_layout_code,
        "field 'mCode' and method 'onCodeClick'");
    target.mCode = Utils.castView(view, R.id.id_layout_code, "field 'mCode'",
        RelativeLayout.class);
    mCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeClick();
      }
    });
    // mEdition has no click handler, so a single typed lookup binds it and no view is stored here.
    target.mEdition = Utils.findRequiredViewAsType(source, R.id.tv_edition,
        "field 'mEdition'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mName = null;
    target.mDepartment = null;
    target.idLinearPersonal = null;
    target.idLayoutSet = null;
    target.idSignOut = null;
    target.mFeedback = null;
    target.mVersion = null;
    target.mCode = null;
    target.mEdition = null;

    // Removing each listener drops the fragment reference that its anonymous class holds; each
    // stored view is then cleared as well.
    idLinearPersonalView.setOnClickListener(null);
    idLinearPersonalView = null;
    idLayoutSetView.setOnClickListener(null);
    idLayoutSetView = null;
    idSignOutView.setOnClickListener(null);
    idSignOutView = null;
    mFeedbackView.setOnClickListener(null);
    mFeedbackView = null;
    mVersionView.setOnClickListener(null);
    mVersionView = null;
    mCodeView.setOnClickListener(null);
    mCodeView = null;
  }
}
