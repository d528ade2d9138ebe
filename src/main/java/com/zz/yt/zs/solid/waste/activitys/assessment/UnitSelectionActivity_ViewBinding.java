/*
 * Binds UnitSelectionActivity's title, two unit buttons and year view, and routes clicks on both
 * unit buttons to the activity's onClick. The two button views are kept in fields so that unbind
 * can detach their listeners after the activity's fields are cleared.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class UnitSelectionActivity_ViewBinding implements Unbinder {
  private UnitSelectionActivity target;

  private View wasteUnitView;
  private View businessUnitView;

  public UnitSelectionActivity_ViewBinding(UnitSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitSelectionActivity_ViewBinding(final UnitSelectionActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
    View view;
    // The message names both the field and the method because this one view serves both; castView
    // then requires it to be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_wasteUnit, "field 'wasteUnit' and method 'onClick'");
    target.wasteUnit = Utils.castView(view, R.id.tv_wasteUnit, "field 'wasteUnit'", TextView.class);
    wasteUnitView = view;
    // A debouncing listener drops a click that follows another too closely, so a quick double tap
    // does not start two ExamineActivity screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_businessUnit, "field 'businessUnit' and method 'onClick'");
    target.businessUnit = Utils.castView(view, R.id.tv_businessUnit, "field 'businessUnit'", TextView.class);
    businessUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mYear'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitSelectionActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.wasteUnit = null;
    target.businessUnit = null;
    target.mYear = null;

    // Removing the listeners breaks the path from each view back to target through the anonymous
    // listener that holds it.
    wasteUnitView.setOnClickListener(null);
    wasteUnitView = null;
    businessUnitView.setOnClickListener(null);
    businessUnitView = null;
  }
}
