/*
 * Binds LaunchAbolishFragment's WebView, its rl_type layout and three TextViews, on top of what
 * the base process-fragment binding attaches. The switch, screenshot and videotape views each send
 * clicks through a debouncing listener to the single method OnClickView, which receives the
 * clicked view and can tell them apart by it. Those three views are kept in fields so that unbind
 * can detach their listeners. Unbind then clears the fragment fields and finally hands over to the
 * base class.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.patrol;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment_ViewBinding;

public class LaunchAbolishFragment_ViewBinding extends BaseProcessFragment_ViewBinding {
  private LaunchAbolishFragment target;

  private View switchView;
  private View screenshotView;
  private View videotapeView;

  public LaunchAbolishFragment_ViewBinding(final LaunchAbolishFragment target, View source) {
    // The base binding runs first, so its fields are set before this class's lookups.
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Lookup and cast are separate steps because the same view also receives a click listener
    // below.
    View view = Utils.findRequiredView(source, R.id.tv_switch, "field 'mSwitch' and method 'OnClickView'");
    target.mSwitch = Utils.castView(view, R.id.tv_switch, "field 'mSwitch'", TextView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screenshot, "field 'mScreenshot' and method 'OnClickView'");
    target.mScreenshot = Utils.castView(view, R.id.tv_screenshot, "field 'mScreenshot'", TextView.class);
    screenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_videotape, "field 'mVideotape' and method 'OnClickView'");
    target.mVideotape = Utils.castView(view, R.id.tv_videotape, "field 'mVideotape'", TextView.class);
    videotapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LaunchAbolishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the views twice.
    this.target = null;

    target.webView = null;
    target.mSwitch = null;
    target.mScreenshot = null;
    target.mVideotape = null;
    target.rl_type = null;

    // Removing the listeners drops their references to the fragment, which the anonymous classes
    // capture through the final target parameter.
    switchView.setOnClickListener(null);
    switchView = null;
    screenshotView.setOnClickListener(null);
    screenshotView = null;
    videotapeView.setOnClickListener(null);
    videotapeView = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
