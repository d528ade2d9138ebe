/*
 * Connects VideoWebFragment's annotated views to the inflated layout and wires tv_switch clicks to
 * OnClickView; unbind reverses every assignment. If the layout lacks an id, that lookup fails at
 * bind time with a message naming the field.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.zz.yt.zs.solid.waste.R;

public class VideoWebFragment_ViewBinding implements Unbinder {
  private VideoWebFragment target;

  /**
   * Kept so unbind can detach the click listener from the switch view after the target's field is
   * cleared.
   */
  private View mSwitchView;

  public VideoWebFragment_ViewBinding(final VideoWebFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mInspector = Utils.findRequiredViewAsType(source, R.id.tv_inspector, "field 'mInspector'", TextView.class);
    target.mSupervisor = Utils.findRequiredViewAsType(source, R.id.tv_supervisor, "field 'mSupervisor'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mCreateTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mSwitch' and method 'OnClickView'");
    target.mSwitch = Utils.castView(view, R.id.tv_switch, "field 'mSwitch'", TextView.class);
    mSwitchView = view;
    // Clicks go through a debouncing listener that ignores repeats until the main thread
    // re-enables it, so a rapid double tap calls OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView();
      }
    });
  }

  @Override
  public void unbind() {
    VideoWebFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.title = null;
    target.mInspector = null;
    target.mSupervisor = null;
    target.mCreateTime = null;
    target.mSwitch = null;

    mSwitchView.setOnClickListener(null);
    mSwitchView = null;
  }
}
