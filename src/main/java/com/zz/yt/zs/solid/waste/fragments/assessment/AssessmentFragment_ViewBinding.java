/*
 * Wires three views from the assessment fragment's layout into its fields on top of the bindings
 * made by the base process-fragment binding, and clears them again on unbind.
 */
package com.zz.yt.zs.solid.waste.fragments.assessment;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment_ViewBinding;

public class AssessmentFragment_ViewBinding extends BaseProcessFragment_ViewBinding {
  private AssessmentFragment target;

  public AssessmentFragment_ViewBinding(AssessmentFragment target, View source) {
    // The base binding runs first, so the base-class fields are already set before the three
    // fields below.
    super(target, source);
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view has another type.
    target.rTitle = Utils.findRequiredViewAsType(source, R.id.rc_title, "field 'rTitle'", RecyclerView.class);
    target.waiting = Utils.findRequiredViewAsType(source, R.id.tv_waiting, "field 'waiting'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_title, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    AssessmentFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rTitle = null;
    target.waiting = null;
    target.drawerLayout = null;

    // This class releases its own fields before the base binding releases its fields.
    super.unbind();
  }
}
