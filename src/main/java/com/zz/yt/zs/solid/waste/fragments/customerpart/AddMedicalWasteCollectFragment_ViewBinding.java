/*
 * Connects AddMedicalWasteCollectFragment's fields, click handler and string arrays to a root
 * view, and undoes this in unbind. The constructor finds each view by id through the required
 * lookups of ButterKnife's Utils. Five clickable views get a DebouncingOnClickListener that
 * forwards to target.onViewClicked. Those five views are also kept in their own fields so unbind
 * can detach the listeners. The three string arrays are read from the resources of the root view's
 * context. unbind clears the target's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class AddMedicalWasteCollectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are cleared.
   */
  private AddMedicalWasteCollectFragment target;

  /**
   * Held apart from the target's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View viewBtnRefuse;

  private View viewBtnDone;

  private View viewTvNumberUnit;

  private View viewTvWeightUnit;

  private View viewTvName;

  public AddMedicalWasteCollectFragment_ViewBinding(final AddMedicalWasteCollectFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is not in source or the view has the wrong type. The
    // quoted text names the field for the error message.
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse' and method 'onViewClicked'");
    target.mBtnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'", Button.class);
    viewBtnRefuse = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on a button reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", Button.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'mEtDepartment'", EditText.class);
    target.mEtDepartmentPerson = Utils.findRequiredViewAsType(source, R.id.et_departmentPerson, "field 'mEtDepartmentPerson'", EditText.class);
    target.mEtAgentPerson = Utils.findRequiredViewAsType(source, R.id.et_agentPerson, "field 'mEtAgentPerson'", EditText.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_numberUnit, "field 'mTvNumberUnit' and method 'onViewClicked'");
    target.mTvNumberUnit = Utils.castView(view, R.id.tv_numberUnit, "field 'mTvNumberUnit'", TextView.class);
    viewTvNumberUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtWasteWeight = Utils.findRequiredViewAsType(source, R.id.et_wasteWeight, "field 'mEtWasteWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_weightUnit, "field 'mTvWeightUnit' and method 'onViewClicked'");
    target.mTvWeightUnit = Utils.castView(view, R.id.tv_weightUnit, "field 'mTvWeightUnit'", TextView.class);
    viewTvWeightUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtWhereabouts = Utils.findRequiredViewAsType(source, R.id.et_whereabouts, "field 'mEtWhereabouts'", EditText.class);
    target.mLlButtones = Utils.findRequiredViewAsType(source, R.id.ll_buttones, "field 'mLlButtones'", LinearLayout.class);

    // The arrays are read once, at bind time, into the fragment's String[] fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.volumeUints = res.getStringArray(R.array.volume_unit);
    target.weightUints = res.getStringArray(R.array.weight_unit);
    target.wasteNames = res.getStringArray(R.array.waste_type_names);
  }

  @Override
  public void unbind() {
    AddMedicalWasteCollectFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so even an exception below leaves this binding marked
    // unbound.
    this.target = null;

    target.mEtRemark = null;
    target.mBtnRefuse = null;
    target.mBtnDone = null;
    target.mTvName = null;
    target.mEtDepartment = null;
    target.mEtDepartmentPerson = null;
    target.mEtAgentPerson = null;
    target.mEtNumber = null;
    target.mTvNumberUnit = null;
    target.mEtWasteWeight = null;
    target.mTvWeightUnit = null;
    target.mEtWhereabouts = null;
    target.mLlButtones = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    viewBtnRefuse.setOnClickListener(null);
    viewBtnRefuse = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvNumberUnit.setOnClickListener(null);
    viewTvNumberUnit = null;
    viewTvWeightUnit.setOnClickListener(null);
    viewTvWeightUnit = null;
  }
}
