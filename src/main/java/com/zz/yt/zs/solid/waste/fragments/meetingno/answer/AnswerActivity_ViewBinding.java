/*
 * Connects AnswerActivity's four annotated view fields to the views with matching ids, and clears
 * them again on unbind. Each lookup is required, so a missing view or one of the wrong type fails
 * at bind time instead of surfacing later as a null field.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;

  public AnswerActivity_ViewBinding(AnswerActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
    this.target = target;

    target.mDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    target.mHangUp = Utils.findRequiredViewAsType(source, R.id.iv_hangUp, "field 'mHangUp'", ImageView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'mAnswer'", ImageView.class);
    target.mRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_roomNumber, "field 'mRoomNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mHangUp = null;
    target.mAnswer = null;
    target.mRoomNumber = null;
  }
}
