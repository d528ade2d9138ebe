/*
 * Connects MapActivity's annotated view fields to the views in its layout, in the form that
 * ButterKnife.bind(this) looks up for that activity. The constructor finds each view by id and
 * assigns it to the matching field; Utils.findRequiredViewAsType throws if a view is missing or
 * has another type, and the message names the field. unbind clears every field and the stored
 * target, so it can run only once.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // When no root is given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is absent from the
    // layout or the view has the wrong class.
    target.title = Utils.findRequiredViewAsType(source, R.id.mt_title, "field 'title'", MinTitleView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mLocation'", ImageView.class);
    target.mHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'mHeadPortrait'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'mCarNumber'", TextView.class);
    target.mCarColour = Utils.findRequiredViewAsType(source, R.id.tv_carColour, "field 'mCarColour'", TextView.class);
    target.mCarModel = Utils.findRequiredViewAsType(source, R.id.tv_carModel, "field 'mCarModel'", TextView.class);
    target.mCarLoad = Utils.findRequiredViewAsType(source, R.id.tv_carLoad, "field 'mCarLoad'", TextView.class);
    target.mTransportNo = Utils.findRequiredViewAsType(source, R.id.tv_transportNo, "field 'mTransportNo'", TextView.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mWeight'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mStart'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'mStartTime'", TextView.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mEnd'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'mEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.title = null;
    target.mMapView = null;
    target.mLocation = null;
    target.mHeadPortrait = null;
    target.mName = null;
    target.mCarNumber = null;
    target.mCarColour = null;
    target.mCarModel = null;
    target.mCarLoad = null;
    target.mTransportNo = null;
    target.mWeight = null;
    target.mStart = null;
    target.mStartTime = null;
    target.mEnd = null;
    target.mEndTime = null;
  }
}
