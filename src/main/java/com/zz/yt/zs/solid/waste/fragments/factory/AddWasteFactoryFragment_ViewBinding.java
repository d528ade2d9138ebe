/*
 * Connects AddWasteFactoryFragment's ten annotated view fields to the views under a given root:
 * the constructor looks each up by id and expected type and assigns it, and unbind sets them back
 * to null. findRequiredViewAsType takes the field description for its error when a view is missing
 * or of another type. The target reference also records whether binding is still active.
 */
package com.zz.yt.zs.solid.waste.fragments.factory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zz.yt.zs.solid.waste.R;

public class AddWasteFactoryFragment_ViewBinding implements Unbinder {
  private AddWasteFactoryFragment target;

  public AddWasteFactoryFragment_ViewBinding(AddWasteFactoryFragment target, View source) {
    this.target = target;

    target.mPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mPlate'", TextView.class);
    target.mOutTime = Utils.findRequiredViewAsType(source, R.id.tv_outTime, "field 'mOutTime'", TextView.class);
    target.mTransportNo = Utils.findRequiredViewAsType(source, R.id.tv_transportNo, "field 'mTransportNo'", TextView.class);
    target.mBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'mBillCode'", TextView.class);
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'mDriverName'", TextView.class);
    target.mDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driverPhone, "field 'mDriverPhone'", TextView.class);
    target.mCreateUser = Utils.findRequiredViewAsType(source, R.id.ed_createUser, "field 'mCreateUser'", EditText.class);
    target.mCrossWeight = Utils.findRequiredViewAsType(source, R.id.ed_crossWeight, "field 'mCrossWeight'", EditText.class);
    target.mUnitCh = Utils.findRequiredViewAsType(source, R.id.tv_unitCh, "field 'mUnitCh'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AddWasteFactoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of running twice.
    this.target = null;

    // After this every bound view field of the fragment is null, so any later use of them fails.
    target.mPlate = null;
    target.mOutTime = null;
    target.mTransportNo = null;
    target.mBillCode = null;
    target.mDriverName = null;
    target.mDriverPhone = null;
    target.mCreateUser = null;
    target.mCrossWeight = null;
    target.mUnitCh = null;
    target.mSubmit = null;
  }
}
