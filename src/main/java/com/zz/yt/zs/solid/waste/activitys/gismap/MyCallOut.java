/*
 * Wraps the MapView's built-in callout: the constructor fetches it and applies a size-limited
 * style once. show then places a plain TextView holding the given text at a map point and opens
 * it. The same callout is reused on every call.
 */
package com.zz.yt.zs.solid.waste.activitys.gismap;

import android.content.Context;
import android.widget.TextView;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Callout;
import com.esri.arcgisruntime.mapping.view.MapView;

/**
 * <p>描述：在地图上的位置显示一个浮窗</p>
 */
public class MyCallOut {

    private MapView mMapView;
    private Callout mCallOut;
    private Context mContext;

    public MyCallOut(MapView mapView, Context context) {
        this.mMapView = mapView;
        mContext = context;
        initCallOut();
    }

    //配置callout
    public void initCallOut() {
        // The callout belongs to the MapView, so this class styles and fills it but does not
        // create it.
        mCallOut = mMapView.getCallout();

        Callout.Style style = new Callout.Style(mContext);
        // Caps the bubble at width 60 and height 300; longer text is limited by these bounds.
        style.setMaxWidth(60);
        style.setMaxHeight(300);

        mCallOut.setStyle(style);
    }

    //将点信息，展示到callout中
    public void show(Point point, String infortmation) {
        //设置callout的内容
        TextView textView = new TextView(mContext);
        // Each call builds a new TextView, replacing whatever the callout showed before.
        textView.setText(infortmation);
        mCallOut.setContent(textView);
        mCallOut.setLocation(point);
        mCallOut.show();
    }
}
