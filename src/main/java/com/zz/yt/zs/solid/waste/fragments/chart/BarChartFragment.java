/*
 * Draws a titled bar chart with one bar per value in a float array passed through the arguments.
 * The bars are labelled by month names. getInstance stores the title and values. onViewCreated
 * calls setBarChart, which styles the chart and its axes. setBarChart then calls showBarChart to
 * turn each value into a bar at its array index and attach the data. Finally setAxisDataX installs
 * the month-name formatter and invalidates the chart. The data is attached before the labels are
 * set, and only the final invalidate triggers the redraw.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarChartFragment extends BaseFragment {
    @BindView(R.id.chart1)
    BarChart barChart;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * These argument keys are shared by getInstance and by the methods that read the title and
     * values back.
     */
    private static final String NAME = "name";
    private static final String VALUES = "xValues";

    public static BarChartFragment getInstance(String name, float[] xValues) {
        Bundle bundle = new Bundle();
        bundle.putString(NAME, name);
        bundle.putFloatArray(VALUES, xValues);
        BarChartFragment fragment = new BarChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.barchart_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Chart setup runs after the superclass call, and barChart must already be bound when
        // setBarChart runs.
        setBarChart();
    }

    private void setBarChart1() {
        String[] MONTHS = new String[]{
                "1月", "2月", "3月", "4月", "5月", "6月",
                "7月", "8月", "9月", "10", "11月", "12月"};
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (tvName != null) {
                tvName.setText(bundle.getString(NAME));
            }
            float[] xValues = bundle.getFloatArray(VALUES);
            int xValuesLength = xValues == null ? 0 : xValues.length;
            List<Float> xyValues = new ArrayList<>();
            for (int i = 0; i < xValuesLength; i++) {
                xyValues.add(xValues[i]);
            }
        }
    }

    /**
     * These axis handles are assigned in setBarChart.
     */
    private YAxis leftAxis;
    private XAxis xAxis;
    private YAxis rightAxis;

    private void setBarChart() {
        barChart.setNoDataText("暂无数据");
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.getLegend().setEnabled(false);
        barChart.setDrawBarShadow(false);//设置为true之后会在柱形图阴影效果
        barChart.setHighlightFullBarEnabled(false);//当设置为true之后，点击左右两边会亮色显示
        barChart.setDrawBorders(false);//设置图表边框启用和禁用（true / false）
        // The Y and X reveal animations both run linearly for 1000 ms.
        barChart.animateY(1000, Easing.Linear);//设置Y轴动画
        barChart.animateX(1000, Easing.Linear);

        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Bars sit at integer x positions starting at 0. A minimum of -0.5 leaves half a slot
        // before the first bar, and granularity 1 keeps labels at whole-number steps.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ColorUtils.getColor(R.color.back_gray));
        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        leftAxis.setTextColor(ColorUtils.getColor(R.color.back_gray));
        // Both y axes start at zero. The right axis is then hidden, so only the left axis shows
        // values.
        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0);
        rightAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);

        // The data must be in place before the month labels are set.
        showBarChart();

        // There are twelve labels, one for each x index from 0 to 11.
        final List<String> xAxisStr = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");
        setAxisDataX(xAxisStr);
    }

    private void setAxisDataX(final List<String> date) {
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0f);
        // This asks for 11 labels without forcing the count, so the chart may adjust how many it
        // draws.
        xAxis.setLabelCount(date.size() - 1, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast happens before the modulo. For example, x = 13 gives 13 % 12 = 1, the
                // second label, and x = -0.5 truncates to 0, the first label.
                return date.get((int) value % date.size());
            }
        });
        barChart.invalidate();
    }

    /**
     * 展示柱状图
     */
    private void showBarChart() {

        // The title is set here, and tvName is checked for null before use.
        Bundle bundle = getArguments();
        ArrayList<BarEntry> xyValues = new ArrayList<>();
        if (bundle != null) {
            if (tvName != null) {
                tvName.setText(bundle.getString(NAME));
            }
            float[] xValues = bundle.getFloatArray(VALUES);
            // A missing array yields zero entries, so the data set is empty.
            int xValuesLength = xValues == null ? 0 : xValues.length;
            for (int i = 0; i < xValuesLength; i++) {
                // The x position is the array index. For example, {3.0, 5.5} becomes bars at x 0
                // and x 1 with heights 3.0 and 5.5.
                xyValues.add(new BarEntry(i, Float.parseFloat(xValues[i] + "")));
            }
        }
        BarDataSet barDataSet = new BarDataSet(xyValues, "");
        initBarDataSet(barDataSet, ColorUtils.getColor(R.color.blue_back));

        BarData data = new BarData(barDataSet);
        // Each bar is 0.2 x-units wide, which leaves wide gaps between neighbouring months.
        data.setBarWidth(0.2f);
        //y轴显示数据
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value printed above each bar is formatted with two fraction digits.
                return NumberUtils.format(value, 2);
            }
        });
        barChart.setData(data);
    }

    /**
     * 设置柱状数据的显示效果
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        // One colour is applied to every bar, and the value text is drawn on each bar.
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setDrawValues(true);
    }
}
