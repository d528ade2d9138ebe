/*
 * Shows a radar chart of five waste categories with fixed sample values. onCreateView binds the
 * chart view through ButterKnife. getRadarData then fills the category labels and values and wraps
 * them in one filled data set, and showChart attaches that data and styles the legend and axes.
 * The label list x is read by the x-axis formatter when the chart draws, so it must stay in the
 * same order as the entries. The view binding is released in onDestroyView.
 */
package com.zz.yt.zs.solid.waste.fragments.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NumberUtils;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.zz.yt.zs.solid.waste.R;

import java.util.ArrayList;

/**
 * 蜘蛛网图
 */
public class RadarCharFragment extends Fragment {

    @BindView(R.id.id_radar_chart)
    RadarChart radarChart;
    /**
     * x holds the vertex labels and y the matching values. Index i of one belongs to index i of
     * the other.
     */
    public ArrayList<String> x = new ArrayList<>();
    public ArrayList<RadarEntry> y = new ArrayList<>();
    public ArrayList<IRadarDataSet> radarDataSets = new ArrayList<>();
    public RadarData radarData = null;
    private Unbinder unbinder = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radar_chart, container, false);
        unbinder = ButterKnife.bind(this, view);
        getRadarData();
        showChart();
        return view;
    }

    private void getRadarData() {
        // Clearing first keeps a recreated view from appending a second copy of the five labels
        // and entries.
        x.clear();
        y.clear();
        radarDataSets.clear();
        //模拟出多条数据
        //把结果赋值给标签
        x.add("医疗废物类");
        x.add("液态废物类");
        x.add("固定废物类");
        x.add("金属废物类");
        x.add("木材废物类");
        //把各组内容信息封装到Entry中
        y.add(new RadarEntry(34));
        y.add(new RadarEntry(40));
        y.add(new RadarEntry(28));
        y.add(new RadarEntry(20));
        y.add(new RadarEntry(25));
        //把y数据封装成RadarDataSet
        RadarDataSet radarDataSet = new RadarDataSet(y, "");
        radarDataSet.setLineWidth(2);      //蜘蛛网线框的粗细
        radarDataSet.setHighlightCircleStrokeAlpha(0);
        radarDataSet.setColor(0xff0acc88);// 设置蜘蛛网边颜色
        radarDataSet.setHighLightColor(0xffffffff);   //点击后的颜色
        radarDataSet.setFillColor(0x330acc88);// 设置蜘蛛网点击网内的颜色
        radarDataSet.setDrawFilled(true);     //是否填充颜色
        radarDataSet.setDrawHighlightCircleEnabled(false);
        radarDataSet.setDrawHighlightIndicators(false);
        // Point values are passed through NumberUtils with two fraction digits before they are
        // drawn.
        radarDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return NumberUtils.format(value, 2, false);
            }
        });

        //实例化Data
        radarDataSets.add(radarDataSet);
        radarData = new RadarData(radarDataSets);
        // Highlighting is turned off for the whole data, so tapping the web does not mark a point.
        radarData.setHighlightEnabled(false);
    }

    private void showChart() {
        radarChart.setNoDataText("暂无数据");
        // 背景颜色
        radarChart.setBackgroundColor(Color.WHITE);
        radarChart.setData(radarData);
        //基本设置
        Legend legend = radarChart.getLegend();
        //底部小图标样式
        legend.setForm(Legend.LegendForm.CIRCLE);
        //底部小图标大小
        legend.setFormSize(1f);
        //底部字体样式
        legend.setTextColor(Color.WHITE);
        //雷达图动画
        radarChart.animateY(1000);
        //设置描述
        radarChart.getDescription().setEnabled(false);
        //雷达图顶点
        XAxis xAxis = radarChart.getXAxis();
        //顶点字体大小
        xAxis.setTextSize(16f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        //设置顶点数据
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return x.get((int) value);
            }
        });
        YAxis yAxis = radarChart.getYAxis();
        yAxis.setTextSize(6f);
        yAxis.setLabelCount(5, false);
        // This later call replaces the 6f size set two lines above.
        yAxis.setTextSize(9f);                //显示字体大小
        // The web's scale starts at zero, and its value labels are hidden.
        yAxis.setAxisMinimum(0f);             //最小值
        yAxis.setDrawLabels(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view was never created. Unbinding clears radarChart so the field
        // is not used after the view is gone.
        if(unbinder != null){
            unbinder.unbind();
        }
    }
}
