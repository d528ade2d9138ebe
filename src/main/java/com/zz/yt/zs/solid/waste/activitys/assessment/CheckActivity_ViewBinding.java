/*
 * Connects CheckActivity's annotated fields to the views in its layout and sends clicks on the
 * three info links and the bottom button to onStandard. The constructor looks up each view under
 * the given root and throws an exception naming the field if a view is missing or has the wrong
 * type. unbind clears every field and listener, and can run only once.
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

public class CheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private CheckActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View criterionView;

  private View regulationsView;

  private View standardView;

  private View nextView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public CheckActivity_ViewBinding(CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted description when the id is absent,
    // so a layout that drops a view fails here at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
    target.rTitle = Utils.findRequiredViewAsType(source, R.id.rc_title, "field 'rTitle'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ed_score = Utils.findRequiredViewAsType(source, R.id.ed_score, "field 'ed_score'", EditText.class);
    target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", EditText.class);
    View view;
    // A view with a click handler is found once, cast into its field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_criterion, "field 'tv_criterion' and method 'onStandard'");
    target.tv_criterion = Utils.castView(view, R.id.tv_criterion, "field 'tv_criterion'", TextView.class);
    criterionView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on the bottom button does not save and advance twice.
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
    target.assessment = Utils.findRequiredViewAsType(source, R.id.rg_assessment, "field 'assessment'", RadioGroup.class);
    target.standard = Utils.findRequiredViewAsType(source, R.id.rb_standard, "field 'standard'", RadioButton.class);
    target.compliance = Utils.findRequiredViewAsType(source, R.id.rb_compliance, "field 'compliance'", RadioButton.class);
    target.substandard = Utils.findRequiredViewAsType(source, R.id.rb_substandard, "field 'substandard'", RadioButton.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_title, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    CheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call throws instead of working on fields that are
    // already null.
    this.target = null;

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

    // Detaching the listeners means they no longer hold the activity after unbind.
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
