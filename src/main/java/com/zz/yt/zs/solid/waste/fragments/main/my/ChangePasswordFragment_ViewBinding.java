/*
 * Connects ChangePasswordFragment to its inflated layout. The constructor looks up the submit
 * button and the three password fields by id and stores them in the fragment's fields, and unbind
 * releases them. The button's click is wrapped in a DebouncingOnClickListener that calls the
 * fragment's Onclick.
 */
package com.zz.yt.zs.solid.waste.fragments.main.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Held only so unbind can remove the click listener from the submit button.
   */
  private View view7f090091;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mSubmit' and method 'Onclick'");
    target.mSubmit = Utils.castView(view, R.id.bt_submit, "field 'mSubmit'", Button.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick();
      }
    });
    target.mCurrentPassword = Utils.findRequiredViewAsType(source, R.id.ed_currentPassword, "field 'mCurrentPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_newPassword, "field 'mNewPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_confirmPassword, "field 'mConfirmPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
    target.mCurrentPassword = null;
    target.mNewPassword = null;
    target.mConfirmPassword = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;
  }
}
