/*
 * Binds the views and string arrays that AddHospitalWasteBillFragment declares and sends clicks on
 * its six clickable views to onViewClicked. The constructor looks up each view in the inflated
 * layout by id and casts it to the field's type. It keeps the clickable views so that unbind can
 * detach their listeners. unbind may run only once: it clears the fragment's view fields and the
 * listeners, and a second call throws.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class AddHospitalWasteBillFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private AddHospitalWasteBillFragment target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View tvDealCompanyNameView;

  private View tvNameView;

  private View tvVolumeUnitView;

  private View tvWeightUnitView;

  private View btnRefuseView;

  private View btnDoneView;

  public AddHospitalWasteBillFragment_ViewBinding(final AddHospitalWasteBillFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_dealCompanyName, "field 'mTvDealCompanyName' and method 'onViewClicked'");
    target.mTvDealCompanyName = Utils.castView(view, R.id.tv_dealCompanyName, "field 'mTvDealCompanyName'", TextView.class);
    tvDealCompanyNameView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and need no stored
    // reference.
    target.mEtCollectPerson = Utils.findRequiredViewAsType(source, R.id.et_collectPerson, "field 'mEtCollectPerson'", EditText.class);
    target.mEtCollectPhone = Utils.findRequiredViewAsType(source, R.id.et_collectPhone, "field 'mEtCollectPhone'", EditText.class);
    target.mEtHospitalPerson = Utils.findRequiredViewAsType(source, R.id.et_hospitalPerson, "field 'mEtHospitalPerson'", EditText.class);
    target.mEtVolume = Utils.findRequiredViewAsType(source, R.id.et_volume, "field 'mEtVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_volumeUnit, "field 'mTvVolumeUnit' and method 'onViewClicked'");
    target.mTvVolumeUnit = Utils.castView(view, R.id.tv_volumeUnit, "field 'mTvVolumeUnit'", TextView.class);
    tvVolumeUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_weightUnit, "field 'mTvWeightUnit' and method 'onViewClicked'");
    target.mTvWeightUnit = Utils.castView(view, R.id.tv_weightUnit, "field 'mTvWeightUnit'", TextView.class);
    tvWeightUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse' and method 'onViewClicked'");
    target.mBtnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'", Button.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The unit arrays are read once at bind time from the resources of the layout's context.
    Resources res = source.getContext().getResources();
    target.volumeUints = res.getStringArray(R.array.volume_unit);
    target.weightUints = res.getStringArray(R.array.weight_unit);
  }

  @Override
  public void unbind() {
    AddHospitalWasteBillFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is gone.
    target.mTvDealCompanyName = null;
    target.mTvName = null;
    target.mEtCollectPerson = null;
    target.mEtCollectPhone = null;
    target.mEtHospitalPerson = null;
    target.mEtVolume = null;
    target.mTvVolumeUnit = null;
    target.mEtWeight = null;
    target.mTvWeightUnit = null;
    target.mEtRemark = null;
    target.mBtnRefuse = null;
    target.mBtnDone = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // captured target.
    tvDealCompanyNameView.setOnClickListener(null);
    tvDealCompanyNameView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvVolumeUnitView.setOnClickListener(null);
    tvVolumeUnitView = null;
    tvWeightUnitView.setOnClickListener(null);
    tvWeightUnitView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
