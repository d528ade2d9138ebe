/*
 * Binds the line chart and the name label from the fragment's layout to its fields, and releases
 * both on unbind.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zz.yt.zs.solid.waste.R;

public class LineChartFragment_ViewBinding implements Unbinder {
  private LineChartFragment target;

  public LineChartFragment_ViewBinding(LineChartFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the IllegalStateException thrown when line_chart is
    // absent or is not a LineChart.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LineChartFragment target = this.target;
    // target is checked and cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.tvName = null;
  }
}
