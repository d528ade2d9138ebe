/*
 * Attaches BluetoothActivity's thirteen view fields to the views with matching ids in its layout
 * and sets all of them back to null on unbind. This class sets no click listeners on any of these
 * views. A binding object is tied to one activity and may be unbound only once.
 */
package com.zz.yt.zs.solid.waste.activitys.bluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnobex.android.jar.change.ChangeRecyclerView;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class BluetoothActivity_ViewBinding implements Unbinder {
  private BluetoothActivity target;

  public BluetoothActivity_ViewBinding(BluetoothActivity target) {
    // Looks the views up under the window's decor view, so the activity must have set its layout
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothActivity_ViewBinding(BluetoothActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the given
    // class; the string names the field in that error.
    target.mChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mChoice'", CheckBox.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'mTitle'", MinTitleView.class);
    target.mConnected = Utils.findRequiredViewAsType(source, R.id.cl_connected, "field 'mConnected'", ChangeRecyclerView.class);
    target.mUnconnected = Utils.findRequiredViewAsType(source, R.id.cl_unconnected, "field 'mUnconnected'", ChangeRecyclerView.class);
    target.mPrinting = Utils.findRequiredViewAsType(source, R.id.bt_printing, "field 'mPrinting'", Button.class);
    target.mConnect = Utils.findRequiredViewAsType(source, R.id.bt_connect, "field 'mConnect'", Button.class);
    // The view with id tv_type is required to be a LinearLayout, so the layout element with that
    // id must be that class or a subclass.
    target.mLLType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mLLType'", LinearLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    target.mRType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'mRType'", RelativeLayout.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mUnit'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mRefresh'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BluetoothActivity target = this.target;
    // A cleared target means this binding was already unbound, so a repeat call fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoice = null;
    target.mTitle = null;
    target.mConnected = null;
    target.mUnconnected = null;
    target.mPrinting = null;
    target.mConnect = null;
    target.mLLType = null;
    target.mHint = null;
    target.mRType = null;
    target.mWeight = null;
    target.mUnit = null;
    target.mRefresh = null;

    // iv_icon is nulled like the other twelve fields, so no bound view stays referenced by the
    // activity.
    target.iv_icon = null;
  }
}
