/*
 * Connects FeedbackAbolishFragment to its inflated layout. The constructor looks up the radio
 * group, text field, image grid, submit button and three radio buttons by id and stores them in
 * the fragment's fields, and unbind sets them back to null. No listeners are set here, because the
 * fragment attaches its own in initView.
 */
package com.zz.yt.zs.solid.waste.fragments.main.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.zz.yt.zs.solid.waste.R;

public class FeedbackAbolishFragment_ViewBinding implements Unbinder {
  private FeedbackAbolishFragment target;

  public FeedbackAbolishFragment_ViewBinding(FeedbackAbolishFragment target, View source) {
    this.target = target;

    target.mChoice = Utils.findRequiredViewAsType(source, R.id.rg_choice, "field 'mChoice'", RadioGroup.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mContent'", EditText.class);
    target.mIcons = Utils.findRequiredViewAsType(source, R.id.rc_icons, "field 'mIcons'", ChangeRecyclerView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.id_btn_submit, "field 'mSubmit'", Button.class);
    target.mOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mOne'", RadioButton.class);
    target.mTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mTwo'", RadioButton.class);
    target.mThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mThree'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FeedbackAbolishFragment target = this.target;
    // Unbinding twice fails here, because target is cleared on the first call. The fragment's view
    // fields are nulled right after, so they must not be used once unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoice = null;
    target.mContent = null;
    target.mIcons = null;
    target.mSubmit = null;
    target.mOne = null;
    target.mTwo = null;
    target.mThree = null;
  }
}
