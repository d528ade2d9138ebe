/*
 * Connects InspectorActivity's five view fields to the views with matching ids and clears them on
 * unbind; each instance serves one activity and can be unbound once.
 */
package com.zz.yt.zs.solid.waste.activitys.assessment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class InspectorActivity_ViewBinding implements Unbinder {
  private InspectorActivity target;

  public InspectorActivity_ViewBinding(InspectorActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InspectorActivity_ViewBinding(InspectorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the string names the
    // field for that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'name'", EditText.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'company'", EditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.ed_idCard, "field 'idCard'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
    target.adopt = Utils.findRequiredViewAsType(source, R.id.tv_adopt, "field 'adopt'", Button.class);
  }

  @Override
  public void unbind() {
    InspectorActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.company = null;
    target.idCard = null;
    target.mTitle = null;
    target.adopt = null;
  }
}
