/*
 * Attaches BluetoothUsedActivity's twelve view fields to views by id and clears them on unbind.
 * The set matches the BluetoothActivity binding minus the title view, and no click listeners are
 * set here.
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
import com.zz.yt.zs.solid.waste.R;

public class BluetoothUsedActivity_ViewBinding implements Unbinder {
  private BluetoothUsedActivity target;

  public BluetoothUsedActivity_ViewBinding(BluetoothUsedActivity target) {
    // The decor view is the lookup root, so this constructor works only after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothUsedActivity_ViewBinding(BluetoothUsedActivity target, View source) {
    this.target = target;

    // Every lookup throws on a missing id or a wrong view class, so the layout must contain all
    // twelve ids with these types.
    target.mChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mChoice'", CheckBox.class);
    target.mConnected = Utils.findRequiredViewAsType(source, R.id.cl_connected, "field 'mConnected'", ChangeRecyclerView.class);
    target.mUnconnected = Utils.findRequiredViewAsType(source, R.id.cl_unconnected, "field 'mUnconnected'", ChangeRecyclerView.class);
    target.mPrinting = Utils.findRequiredViewAsType(source, R.id.bt_printing, "field 'mPrinting'", Button.class);
    target.mConnect = Utils.findRequiredViewAsType(source, R.id.bt_connect, "field 'mConnect'", Button.class);
    // As on the other Bluetooth screen, the id tv_type must resolve to a LinearLayout.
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
    BluetoothUsedActivity target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, and the views can be released even
    // while the activity object lives on.
    target.mChoice = null;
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
    target.iv_icon = null;
  }
}
