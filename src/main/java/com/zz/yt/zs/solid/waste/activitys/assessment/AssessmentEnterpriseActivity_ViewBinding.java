/*
 * Butter Knife binder that copies six views of the assessment enterprise screen into the
 * activity's fields and clears them again. The one-argument constructor looks the views up in the
 * activity's decor view, while the two-argument one takes any root view. unbind nulls the same
 * fields and can run only once per binder.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class AssessmentEnterpriseActivity_ViewBinding implements Unbinder {
  private AssessmentEnterpriseActivity target;

  public AssessmentEnterpriseActivity_ViewBinding(AssessmentEnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssessmentEnterpriseActivity_ViewBinding(AssessmentEnterpriseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // quoted field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
    target.mCustomer = Utils.findRequiredViewAsType(source, R.id.rl_customer, "field 'mCustomer'", RecyclerView.class);
    target.mYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mYear'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    target.iSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iSearch'", ImageView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'mSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    AssessmentEnterpriseActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCustomer = null;
    target.mYear = null;
    target.mRefresh = null;
    target.iSearch = null;
    target.mSearch = null;
  }
}
