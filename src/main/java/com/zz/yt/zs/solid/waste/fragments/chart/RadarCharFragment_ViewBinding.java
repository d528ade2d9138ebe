/*
 * Connects RadarCharFragment's radarChart field to its view when the view is bound, and clears the
 * field again on unbind.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.zz.yt.zs.solid.waste.R;

public class RadarCharFragment_ViewBinding implements Unbinder {
  private RadarCharFragment target;

  @UiThread
  public RadarCharFragment_ViewBinding(RadarCharFragment target, View source) {
    this.target = target;

    // The source layout must contain a RadarChart with id id_radar_chart; ButterKnife throws
    // otherwise.
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.id_radar_chart, "field 'radarChart'", RadarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarCharFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radarChart = null;
  }
}
