/*
 * Links the fragment's annotated fields to views in the inflated layout and connects the adopt
 * button to show(). The constructor looks up each view by id and type, and a missing or wrongly
 * typed view fails at once. unbind() later clears those fields and the click listener. The reject
 * button is bound but given no listener.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class TaskOpexAbolishFragment_ViewBinding implements Unbinder {
  private TaskOpexAbolishFragment target;
  private View adoptView;

  public TaskOpexAbolishFragment_ViewBinding(final TaskOpexAbolishFragment target,
      View source) {
    this.target = target;

    target.checkAddressView = Utils.findRequiredViewAsType(source, R.id.tv_checkAddress, "field 'checkAddressView'", EditText.class);
    target.createTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'createTimeTextView'", TextView.class);
    target.customTitleFormTextView = Utils.findRequiredViewAsType(source, R.id.tv_title_customForm, "field 'customTitleFormTextView'", TextView.class);
    target.customFormTextView = Utils.findRequiredViewAsType(source, R.id.tv_customForm, "field 'customFormTextView'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLayout'", LinearLayout.class);
    target.mReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'mReject'", AppCompatButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_adopt, "field 'mAdopt' and method 'show'");
    target.mAdopt = Utils.castView(view, R.id.tv_adopt, "field 'mAdopt'", AppCompatButton.class);
    adoptView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one quick double tap does not
    // post the record twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.show();
      }
    });
    target.operation = Utils.findRequiredViewAsType(source, R.id.id_layout_operation, "field 'operation'", LinearLayoutCompat.class);
  }

  /**
   * A second call throws, because target is already null after the first.
   */
  @Override public void unbind() {
    TaskOpexAbolishFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.checkAddressView = null;
    target.createTimeTextView = null;
    target.customTitleFormTextView = null;
    target.customFormTextView = null;
    target.contentLayout = null;
    target.mReject = null;
    target.mAdopt = null;
    target.operation = null;

    // Removing the listener breaks the view's reference to the fragment, which the anonymous
    // listener holds through target.
    adoptView.setOnClickListener(null);
    adoptView = null;
  }
}
