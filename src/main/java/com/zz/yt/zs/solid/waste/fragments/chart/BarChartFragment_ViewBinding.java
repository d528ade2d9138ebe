/*
 * Assigns the bar chart and its name label from the fragment's layout, and sets both back to null
 * on unbind so the released fragment keeps no views.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.zz.yt.zs.solid.waste.R;

public class BarChartFragment_ViewBinding implements Unbinder {
  private BarChartFragment target;

  public BarChartFragment_ViewBinding(BarChartFragment target, View source) {
    this.target = target;

    target.barChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'barChart'", BarChart.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BarChartFragment target = this.target;
    // A second call to unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
    target.tvName = null;
  }
}
