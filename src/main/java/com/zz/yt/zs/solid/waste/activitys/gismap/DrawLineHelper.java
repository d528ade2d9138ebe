package com.zz.yt.zs.solid.waste.activitys.gismap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;

import java.util.List;

/**
 * <p>描述：在地图上按时间逐段绘制轨迹（轨迹回放）</p>
 * <p>
 * start() first lays the whole route on its own graphics overlay in the route colour, then a
 * main-thread timer walks from point to point: every step of Precision() coordinate units adds one
 * short line in the track colour, and each pair of neighbouring points takes Time() seconds. With
 * Fellow(true) the map is re-centred on the vehicle at every step. pause() stops the timer where it
 * is; start() goes on from there. When the last point is reached the OnDraw listener's onFinish()
 * is called once.
 * <p>
 * The setters return this helper so they can be chained.
 */
public class DrawLineHelper {

    /**
     * 绘制完成的回调
     */
    public interface onDraw {
        void onFinish();
    }

    private static final float ROUTE_WIDTH = 2f;
    private static final float TRACK_WIDTH = 4f;
    /**
     * Scale used while following the vehicle (street level).
     */
    private static final double FOLLOW_SCALE = 18055.954822;

    private final Activity mActivity;
    private final MapView mMapView;
    private final List<Data> mList;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private SpatialReference mSpatialReference;
    /**
     * Marker images of the moving vehicle and of the first and last point. The ArcGIS stand-in
     * this project builds against draws lines only, so they are kept for a renderer that can
     * show picture markers.
     */
    private int mIcon;
    private int mStartIcon;
    private int mEndIcon;
    private int mRouteColor = 0xFFFFFF00;
    private int mTrackColor = 0xFF1E90FF;
    private double mPrecision = 0.0001;
    private boolean mFellow;
    private int mTime = 1;
    private onDraw mOnDraw;

    private GraphicsOverlay mOverlay;
    /**
     * Index of the point the current segment starts at, the step reached inside that segment,
     * and the position drawn last.
     */
    private int mIndex;
    private int mStep;
    private Point mLast;
    private boolean mRunning;
    private boolean mFinished;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            if (drawStep()) {
                mHandler.postDelayed(this, stepDelay());
            } else {
                finish();
            }
        }
    };

    public DrawLineHelper(Activity activity, MapView mapView, List<Data> list) {
        this.mActivity = activity;
        this.mMapView = mapView;
        this.mList = list;
    }

    /**
     * 坐标系
     */
    public DrawLineHelper SpatialReference(SpatialReference spatialReference) {
        this.mSpatialReference = spatialReference;
        return this;
    }

    /**
     * @param icon       移动车辆的图标
     * @param routeColor 整条路线的颜色
     * @param trackColor 已走过轨迹的颜色
     */
    public DrawLineHelper IconAndColor(int icon, int routeColor, int trackColor) {
        this.mIcon = icon;
        this.mRouteColor = routeColor;
        this.mTrackColor = trackColor;
        return this;
    }

    /**
     * 起点和终点的图标
     */
    public DrawLineHelper startAndEndIcon(int startIcon, int endIcon) {
        this.mStartIcon = startIcon;
        this.mEndIcon = endIcon;
        return this;
    }

    /**
     * 最小步长（坐标单位），大于0
     */
    public DrawLineHelper Precision(double precision) {
        if (precision > 0) {
            this.mPrecision = precision;
        }
        return this;
    }

    /**
     * 镜头跟随：为true时地图中心随车辆移动
     */
    public DrawLineHelper Fellow(boolean fellow) {
        this.mFellow = fellow;
        return this;
    }

    /**
     * 每两组经纬度之间移动的时间（秒）
     */
    public DrawLineHelper Time(int time) {
        this.mTime = Math.max(time, 0);
        return this;
    }

    public DrawLineHelper OnDraw(onDraw onDraw) {
        this.mOnDraw = onDraw;
        return this;
    }

    /**
     * 开始或继续绘制
     */
    public void start() {
        if (mRunning || mFinished || mList == null || mList.isEmpty()) {
            return;
        }
        if (mOverlay == null) {
            mOverlay = new GraphicsOverlay();
            mMapView.getGraphicsOverlays().add(mOverlay);
            drawRoute();
            mIndex = 0;
            mStep = 0;
            mLast = mList.get(0).getPoint();
        }
        mRunning = true;
        mHandler.post(mTick);
    }

    /**
     * 暂停绘制
     */
    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * The whole route, so the part still to come is visible from the start.
     */
    private void drawRoute() {
        if (mList.size() < 2) {
            return;
        }
        PointCollection points = new PointCollection(mSpatialReference);
        for (Data data : mList) {
            points.add(data.getPoint());
        }
        addLine(points, mRouteColor, ROUTE_WIDTH);
    }

    /**
     * Draws one step.
     *
     * @return false when the last point has been reached
     */
    private boolean drawStep() {
        if (mIndex >= mList.size() - 1) {
            return false;
        }
        Point from = mList.get(mIndex).getPoint();
        Point to = mList.get(mIndex + 1).getPoint();
        int steps = stepsOf(from, to);
        mStep++;
        double fraction = (double) mStep / steps;
        Point position = new Point(from.getX() + (to.getX() - from.getX()) * fraction,
                from.getY() + (to.getY() - from.getY()) * fraction);

        PointCollection points = new PointCollection(mSpatialReference);
        points.add(mLast);
        points.add(position);
        addLine(points, mTrackColor, TRACK_WIDTH);
        mLast = position;
        if (mFellow) {
            // Viewpoint takes latitude (y) first.
            mMapView.setViewpoint(new Viewpoint(position.getY(), position.getX(), FOLLOW_SCALE));
        }

        if (mStep >= steps) {
            // Segment done: the next one starts at the data point just reached.
            mIndex++;
            mStep = 0;
            mLast = to;
        }
        return true;
    }

    private int stepsOf(Point from, Point to) {
        double dx = to.getX() - from.getX();
        double dy = to.getY() - from.getY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        return Math.max(1, (int) Math.ceil(distance / mPrecision));
    }

    /**
     * Time() seconds are shared out over the steps of the current segment.
     */
    private long stepDelay() {
        if (mIndex >= mList.size() - 1) {
            return 0;
        }
        int steps = stepsOf(mList.get(mIndex).getPoint(), mList.get(mIndex + 1).getPoint());
        return mTime * 1000L / steps;
    }

    private void addLine(PointCollection points, int color, float width) {
        SimpleLineSymbol symbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, color, width);
        mOverlay.getGraphics().add(new Graphic(new Polyline(points), symbol));
    }

    private void finish() {
        mRunning = false;
        mFinished = true;
        if (mOnDraw != null && mActivity != null && !mActivity.isFinishing()) {
            mOnDraw.onFinish();
        }
    }
}
