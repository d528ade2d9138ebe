/*
 * Stand-in for ArcGIS Runtime SDK for Android (com.esri.arcgisruntime:arcgis-android) Callout: the
 * one pop-up window of a MapView, showing a view at a map location. The stand-in map has no
 * projection, so show() puts the content in the middle of the MapView; the location is kept.
 */
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.esri.arcgisruntime.geometry.Point;

public class Callout {

    private final MapView mapView;
    private View content;
    private Point location;
    private Style style;
    private boolean showing;

    Callout(MapView mapView) {
        this.mapView = mapView;
        this.style = new Style(mapView.getContext());
    }

    public void setContent(View content) {
        if (showing && this.content != null) {
            mapView.removeView(this.content);
        }
        this.content = content;
        if (showing) {
            attach();
        }
    }

    public View getContent() {
        return content;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public Point getLocation() {
        return location;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void show() {
        if (!showing) {
            showing = true;
            attach();
        }
    }

    public void dismiss() {
        if (showing && content != null) {
            mapView.removeView(content);
        }
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    private void attach() {
        if (content == null) {
            return;
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        float density = mapView.getResources().getDisplayMetrics().density;
        // Only a TextView is held to the size limits here, whereas ArcGIS applies the style's
        // maximum width and height to the callout whatever its content.
        if (content instanceof TextView) {
            ((TextView) content).setMaxWidth((int) (style.getMaxWidth() * density));
            ((TextView) content).setMaxHeight((int) (style.getMaxHeight() * density));
        }
        // This stub paints the content view's own background white, whereas ArcGIS leaves the
        // content alone and draws a callout frame around it.
        content.setBackgroundColor(0xFFFFFFFF);
        mapView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The callout's size limits, in dp.
     */
    public static class Style {

        private int maxWidth = 300;
        private int maxHeight = 300;

        public Style(Context context) {
        }

        public void setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        public int getMaxWidth() {
            return maxWidth;
        }

        public void setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
        }

        public int getMaxHeight() {
            return maxHeight;
        }
    }
}
