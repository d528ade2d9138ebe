/*
 * Builds a pie chart fragment from three arguments: a name, an array of slice values and a list of
 * slice labels. getInstance packs these into the argument bundle. onCreateView inflates the layout
 * and finds the views, then getPieData reads the bundle, writes the name into the title view and
 * turns each value and label pair into a coloured slice. showChart then styles the chart and
 * attaches that data. tvName must be looked up before getPieData runs, because getPieData is where
 * the title text is set.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zz.yt.zs.solid.waste.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图
 */
public class PieCharFragment extends Fragment {

    private TextView tvName;
    private static final String NAME = "name";
    private static final String X_VALUES = "xValues";
    private static final String Y_VALUES = "yValues";

    /**
     * xValues holds the slice sizes and yValues the slice labels, paired by index. Both must have
     * the same length, or no slices are drawn.
     */
    public static PieCharFragment getInstance(String name, float[] xValues, ArrayList<String> yValues) {
        Bundle bundle = new Bundle();
        bundle.putString(NAME, name);
        bundle.putFloatArray(X_VALUES, xValues);
        bundle.putStringArrayList(Y_VALUES, yValues);
        PieCharFragment fragment = new PieCharFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pie_chart, container, false);
        PieChart pieChart = view.findViewById(R.id.id_pie_chart);
        tvName = view.findViewById(R.id.tv_name);
        // getPieData runs before showChart and also sets the title, which is why tvName is
        // assigned on the line above.
        showChart(pieChart, getPieData());
        return view;
    }

    private void showChart(PieChart pieChart, PieData pieData) {
        pieChart.setNoDataText("暂无数据");
        pieChart.setHoleRadius(50f);
        pieChart.setTransparentCircleRadius(65f);
        //设置饼图中间为空
        pieChart.setDrawCenterText(false);
        pieChart.setDrawHoleEnabled(false);

        pieChart.setRotationAngle(135f);
        // 触摸旋转
        pieChart.setRotationEnabled(false);
        // Slices show the raw values passed in, not percentages of the total.
        pieChart.setUsePercentValues(false);
        pieChart.setCenterText("占比");
        pieChart.setCenterTextSize(30f);
        //设置饼图描述
        pieChart.getDescription().setEnabled(false);
        pieChart.setEntryLabelTextSize(20f);
        pieChart.animateXY(1000, 1000);
        pieData.setValueTextSize(20f);
        pieData.setValueTextColor(ColorUtils.getColor(R.color.white));
        //设置值格式化程序
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtils.format(value, 2);
            }
        });
        pieChart.setData(pieData);
    }

    private PieData getPieData() {
        //初始化PieDatset,把数据传给PieDataSet
        PieData pieData = new PieData();
        Bundle bundle = getArguments();
        List<PieEntry> pieEntryList = new ArrayList<>();
        // The first ten slices take these fixed colours in order.
        List<Integer> color = new ArrayList<>();
        color.add(ColorUtils.string2Int("#63B2EE"));
        color.add(ColorUtils.string2Int("#76DA91"));
        color.add(ColorUtils.string2Int("#F8CB7F"));
        color.add(ColorUtils.string2Int("#F89588"));
        color.add(ColorUtils.string2Int("#7CD6CF"));
        color.add(ColorUtils.string2Int("#9192AB"));
        color.add(ColorUtils.string2Int("#7898E1"));
        color.add(ColorUtils.string2Int("#EFA666"));
        color.add(ColorUtils.string2Int("#EDDD86"));
        color.add(ColorUtils.string2Int("#9987CE"));
        if (bundle != null) {
            if(tvName != null){
                tvName.setText(bundle.getString(NAME));
            }
            float[] xValues = bundle.getFloatArray(X_VALUES);
            ArrayList<String> yValues = bundle.getStringArrayList(Y_VALUES);
            // A missing array or a length mismatch returns a PieData with no data set at all, so
            // the chart has nothing to draw.
            if (xValues != null && yValues != null && xValues.length == yValues.size()) {
                for (int i = 0, j = xValues.length; i < j; i++) {
                    // The slice index is stored as the entry's data object.
                    pieEntryList.add(new PieEntry(xValues[i], yValues.get(i), i));
                    // Each slice past the tenth adds one random colour, so the colour list stays
                    // as long as the entry list. With 12 values, i = 10 and i = 11 add two
                    // colours, for 12 in total.
                    if (i > 9) {
                        color.add(ColorUtils.getRandomColor());
                    }
                }
            } else {
                return pieData;
            }
        }
        // With no arguments at all this line is still reached, with an empty entry list, giving a
        // data set with no slices.
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setColors(color);
        pieData.setDataSet(pieDataSet);
        return pieData;
    }

}
