/*
 * Draws a titled line chart of a float array passed through the arguments, with month names on the
 * x axis. Two getInstance overloads exist, and only the second stores a flag for filling the area
 * under the line. onViewCreated first calls initLineChart, which sets touch handling, the legend,
 * a dashed limit line on the left axis and hides the right axis. It then calls setLineData, which
 * builds one point per value at its index, attaches the data, and finishes with setAxisDataX for
 * the labels and the redraw.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.NumberUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineChartFragment extends BaseFragment {

    @BindView(R.id.line_chart)
    LineChart mChart;
    @BindView(R.id.tv_name)
    TextView tvName;


    private static final String NAME = "name";
    private static final String VALUES = "xValues";
    /**
     * Only the three-argument getInstance writes this key. setLineData reads it with a default of
     * true, so the two-argument overload produces a filled line.
     */
    private static final String IS = "xis";

    public static LineChartFragment getInstance(String name, float[] xValues) {
        Bundle bundle = new Bundle();
        bundle.putString(NAME, name);
        bundle.putFloatArray(VALUES, xValues);
        LineChartFragment lineChartFragment = new LineChartFragment();
        lineChartFragment.setArguments(bundle);
        return lineChartFragment;
    }
    public static LineChartFragment getInstance(String name, float[] xValues, boolean is) {
        Bundle bundle = new Bundle();
        bundle.putString(NAME, name);
        bundle.putFloatArray(VALUES, xValues);
        bundle.putBoolean(IS, is);
        LineChartFragment lineChartFragment = new LineChartFragment();
        lineChartFragment.setArguments(bundle);
        return lineChartFragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_line_chart;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chart is configured before data is set, and setLineData itself ends by installing
        // the axis labels.
        initLineChart();
        setLineData();
    }

    private void initLineChart() {
        mChart.setNoDataText("暂无数据");
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        // After disabling the default description, it is replaced with one whose text is empty.
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);

        // enable touch gestures
        mChart.setTouchEnabled(true);
        // Touch and scaling stay on, but dragging is off. With pinch zoom off, the x and y axes
        // zoom independently.
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(false);
        //不显示图例
        Legend l = mChart.getLegend();
        // Setting the legend form to NONE hides the legend's colour marker.
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.parseColor("#ffffff"));


        // A dashed horizontal line is drawn at the fixed y value 70 on the left axis.
        LimitLine line = new LimitLine(70f, "");  //70是一个横线
        line.setLineWidth(1f);
        line.setLineColor(0xFF0ACC88);
        line.enableDashedLine(10, 10, 0);
        line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        line.setTextSize(10f);

        //图表的左部Y轴线
        YAxis leftAxis = mChart.getAxisLeft();
        // Existing limit lines are cleared first so that repeated setup does not stack copies of
        // the line.
        leftAxis.removeAllLimitLines();

        leftAxis.addLimitLine(line);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(false);
        // The limit line is drawn behind the data, and the y axis starts at zero.
        leftAxis.setDrawLimitLinesBehindData(true);

        //图表的右部Y轴线
        YAxis rightYAxis = mChart.getAxisRight();
        rightYAxis.setEnabled(false);
    }

    private void setLineData() {
        Bundle bundle = getArguments();
        // With no arguments the fill stays on and the data set is empty.
        boolean is = true;
        ArrayList<Entry> values = new ArrayList<>();
        if (bundle != null) {
            if (tvName != null) {
                tvName.setText(bundle.getString(NAME));
            }
            is = bundle.getBoolean(IS, true);
            float[] value = bundle.getFloatArray(VALUES);
            int xValuesLength = value == null ? 0 : value.length;
            for (int i = 0; i < xValuesLength; i++) {
                // Each value is plotted at its array index. For example, {2, 4} becomes points (0,
                // 2) and (1, 4).
                values.add(new Entry(i, value[i]));
            }
        }
        LineDataSet set1 = new LineDataSet(values, "");
        //折线点
        set1.setDrawIcons(false);
        // Circles are turned off, so the radius and hole settings below take effect only if
        // circles are enabled.
        set1.setDrawCircles(false);
        //折线线宽
        set1.setLineWidth(2f);
        set1.setColor(0xFF21CE99);
        set1.setFillColor(0xFF21CE99);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        // The area under the line is filled only when the flag is true.
        set1.setDrawFilled(is);
        set1.setFormSize(15.f);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(dataSets);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Point values are formatted with two fraction digits.
                return NumberUtils.format(value, 2);
            }
        });
        mChart.setData(data);
        // The labels are applied after the data so the following invalidate redraws with both in
        // place.
        setAxisDataX();
    }

    private void setAxisDataX() {
        final List<String> xAxisStr = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");

        XAxis xAxis = mChart.getXAxis();
        //X轴位置设置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴字体颜色
        xAxis.setTextColor(Color.parseColor("#8F8E94"));
        //X轴字体大小
        xAxis.setTextSize(10f);
        //x轴最小值与轴线间的最小间隔
        xAxis.setAxisMinimum(-0.5f);
        // Together with the minimum of -0.5, granularity 1 keeps ticks one x unit apart and leaves
        // half a slot before x = 0.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10f);
        //网格线颜色设置
        xAxis.setGridColor(Color.parseColor("#8F8E94"));
        xAxis.setGranularity(1f);
        //设置X轴上显示的标签数
        xAxis.setLabelCount(xAxisStr.size(), true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Positions are rounded and then wrapped. For example, -0.5 rounds to 0 (the first
                // label), 3.4 rounds to 3 (the fourth label), and 12.2 gives 12 % 12 = 0 (the
                // first label again).
                return xAxisStr.get(Math.round(value) % xAxisStr.size());
            }
        });
        // The chart is redrawn with the new data and axis settings.
        mChart.invalidate();
    }

}
