/*
 * Shows one transport record's driver, vehicle and trip details and draws the vehicle's route on
 * an AMap map. onCreate binds the views and starts the MapView, then initView reads the record
 * from the intent, fills the text views, asks a location client for a fix and calls setUpMap.
 * setUpMap gets the route from showListLat, which also fills traceLocations from the record's car
 * paths, and hands those points to LBSTraceClient for correction. The client answers through
 * onFinished, which draws the corrected points, or onRequestFailed, which draws the raw list, so
 * list and traceLocations must be filled before the query. The lifecycle overrides pass each event
 * on to the MapView.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.GlideT;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.TransportationRecordBean;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 轨迹回放
 */
public class MapActivity extends BaseSetSystemUiVisibility implements AMap.OnMyLocationChangeListener, LocationSource,
        AMapLocationListener, AMap.OnMapClickListener, TraceListener {
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last successful fix from onLocationChanged, kept as a LatLonPoint.
     */
    private LatLonPoint latLonPoint;
    /**
     * Latest own position, written by both location callbacks (the last write wins) and read by
     * the location button.
     */
    private LatLng latLng;
    private AMap aMap;
    /**
     * The one marker placed by a map tap; onMapClick removes it before adding the next.
     */
    Marker marker;
    /**
     * Route points with speed, bearing and GPS time that are sent to LBSTraceClient; empty when
     * the record has no car paths.
     */
    private List<TraceLocation> traceLocations;
    /**
     * Raw route points, kept so that onRequestFailed can still draw an uncorrected line.
     */
    private List<LatLng> list;
    @BindView(R.id.mt_title)
    MinTitleView title;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.iv_location)
    ImageView mLocation;
    @BindView(R.id.iv_head_portrait)
    ImageView mHeadPortrait;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_carNumber)
    TextView mCarNumber;
    @BindView(R.id.tv_carColour)
    TextView mCarColour;
    @BindView(R.id.tv_carModel)
    TextView mCarModel;
    @BindView(R.id.tv_carLoad)
    TextView mCarLoad;
    @BindView(R.id.tv_transportNo)
    TextView mTransportNo;
    @BindView(R.id.tv_weight)
    TextView mWeight;
    @BindView(R.id.tv_start)
    TextView mStart;
    @BindView(R.id.tv_startTime)
    TextView mStartTime;
    @BindView(R.id.tv_end)
    TextView mEnd;
    @BindView(R.id.tv_endTime)
    TextView mEndTime;
    private MyLocationStyle myLocationStyle;
    /**
     * Record passed in the "OPERATE" extra; null when the extra is missing, which setDateView and
     * setUpMap both check.
     */
    private TransportationRecordBean transportAgencyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);
        ButterKnife.bind(this);

        //展示一个Map对象
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // initView relies on ButterKnife.bind having filled the view fields and on
        // mMapView.onCreate having run, since it calls getMap and writes to the views.
        initView();
    }

    /**
     * Flat pairs with longitude first and latitude second, as showListLat reads them; the 16
     * numbers give the 8 fallback route points used when the record has no car paths.
     */
    private double[] coords = new double[]{104.06, 30.67, 104.32, 30.88, 104.94, 30.57, 103.29, 30.2, 103.81, 30.97, 104.73, 31.48, 106.06, 30.8, 107.7, 29.89};

    private void initView() {
        transportAgencyBean = (TransportationRecordBean) getIntent().getSerializableExtra("OPERATE");
        // Only the first call fetches the map; later calls keep the existing AMap.
        if (null == aMap) {
            aMap = mMapView.getMap();
        }
        title.setText("运输记录详情");
        title.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        GlideT.onCircularImage(this, R.mipmap.head_portrait, mHeadPortrait);
        // Must come after the record is read at the top of initView, or the detail rows stay
        // blank.
        setDateView();
        //初始化轨迹散点集合对象,用于纠偏
        traceLocations = new ArrayList<>();
        //初始化纠偏
        mTraceClient = new LBSTraceClient(getApplicationContext());

        // The trace list and client created just above must exist before setUpMap runs at the end,
        // since showListLat appends to the list and the query goes through the client.
        aMap.setOnMapClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
        setSelfLocation();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Each tap on a marker flips its info window between shown and hidden.
                if (!marker.isInfoWindowShown()) {
                    marker.showInfoWindow();//显示信息窗口
                } else {
                    marker.hideInfoWindow();// 隐藏信息窗口
                }
                return true;
            }
        });

        mLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // latLng is set only by a location fix; until then this tap
                // does nothing.
                if (null != latLng) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
            }
        });
        //更新地图界面
        setUpMap();
    }

    private void setDateView() {
        // A non-null record must also have non-null base info, because every line below reads it.
        // The colour, model and load rows are hidden, not filled. The weight text is the total
        // weight with the unit text appended directly, with no separator.
        if (null != transportAgencyBean) {
            mName.setText(transportAgencyBean.getBaseInfo().getDriverName());
            mCarNumber.setText(transportAgencyBean.getBaseInfo().getPlate());
            //颜色
            mCarColour.setVisibility(View.GONE);
            //品牌型号
            mCarModel.setVisibility(View.GONE);
            //车辆载重
            mCarLoad.setVisibility(View.GONE);
            //运输单号
            mTransportNo.setText(transportAgencyBean.getBaseInfo().getTransportNo());
            //重量
            mWeight.setText(transportAgencyBean.getBaseInfo().getTotalWeight() + transportAgencyBean.getBaseInfo().getUnitCh());
            mStart.setText(transportAgencyBean.getBaseInfo().getStartPlace());
            mStartTime.setText(transportAgencyBean.getBaseInfo().getStartDate());
            mEnd.setText(transportAgencyBean.getBaseInfo().getEndPlace());
            mEndTime.setText(transportAgencyBean.getBaseInfo().getEndDate());
        }
    }

    /**
     * 设置自己的位置信息
     */
    private void setSelfLocation() {
        // 初始化定位
        mlocationClient = new AMapLocationClient(this);
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setOnceLocation(true);
        // The fix arrives in onLocationChanged, which stores it in latLng and latLonPoint.
        mLocationOption.setInterval(2000);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    /**
     * 自定义系统定位蓝点
     */
    private void setLocation() {
        // 初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // Alpha 0 makes the accuracy circle's border and fill fully transparent, so only the
        // location icon shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        // Hides the map's built-in zoom buttons.
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client is created in setSelfLocation during initView; the check keeps onDestroy from
        // failing if it was never created.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * Called by the map's own location layer, which reports only after setMyLocationEnabled(true);
     * it overwrites the same latLng that onLocationChanged writes.
     */
    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        latLng = new LatLng(location.getLatitude(),
                location.getLongitude());
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success; any other code leaves latLng and latLonPoint unchanged
            // and logs the code and message.
            if (amapLocation.getErrorCode() == 0) {
                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                latLonPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
            } else {
                // 显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("YyyyQ", "定位失败" + amapLocation.getErrorCode() + ":"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Keeps at most one tap marker on the map: the old one is removed before the new one is
        // added and stored.
        if (null != marker) {
            marker.remove();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);// 传入经纬度
        marker = aMap.addMarker(markerOption);
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * 更新地图界面
     */
    private void setUpMap() {
        list = showListLat();
        /*
         * 这个是显示中设置
         * */
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(list.get(0), 7));
        aMap.setMapTextZIndex(2);
        // The query is asynchronous: the corrected route comes back in onFinished, or an error in
        // onRequestFailed, and either one draws the line. It must follow showListLat, which fills
        // traceLocations.
        mTraceClient.queryProcessedTrace(1, traceLocations, 1, this);
        if (transportAgencyBean != null) {
            // Start and end markers go on the first and last car path; with a single path both sit
            // on the same point, and with no paths no markers are added.
            if (transportAgencyBean.getCarPaths() != null && transportAgencyBean.getCarPaths().size() > 0) {
                LatLonPoint latLonStart = new LatLonPoint(transportAgencyBean.getCarPaths().get(0).getLat(), transportAgencyBean.getCarPaths().get(0).getLng());
                aMap.addMarker(new MarkerOptions().position(convertToLatLng(latLonStart)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
                LatLonPoint latLonEnd = new LatLonPoint(transportAgencyBean.getCarPaths().get(transportAgencyBean.getCarPaths().size() - 1).getLat(), transportAgencyBean.getCarPaths().get(transportAgencyBean.getCarPaths().size() - 1).getLng());
                aMap.addMarker(new MarkerOptions().position(convertToLatLng(latLonEnd)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
            }
        }
    }

    /**
     * 几个点用于轨迹回放
     */
    private List<LatLng> showListLat() {
        List<LatLng> list = new ArrayList<>();
        // With no record or no car paths, the route falls back to coords and traceLocations stays
        // empty.
        if (transportAgencyBean == null || transportAgencyBean.getCarPaths() == null || transportAgencyBean.getCarPaths().size() <= 0) {
            // Steps two numbers at a time: for i = 0 it reads coords[1] = 30.67 as latitude and
            // coords[0] = 104.06 as longitude.
            for (int i = 0; i < coords.length; i += 2) {
                list.add(new LatLng(coords[i + 1], coords[i]));
            }
        } else {
            for (int i = 0; i < transportAgencyBean.getCarPaths().size(); i++) {
                list.add(new LatLng(transportAgencyBean.getCarPaths().get(i).getLat(), transportAgencyBean.getCarPaths().get(i).getLng()));
                // Speed, bearing and GPS time are parsed only when OverUtil.isNumericThan accepts
                // the text; otherwise each becomes 0. traceLocations is appended to, not cleared,
                // so each call adds another full copy.
                TraceLocation location = new TraceLocation(transportAgencyBean.getCarPaths().get(i).getLat(), transportAgencyBean.getCarPaths().get(i).getLng(), OverUtil.isNumericThan(transportAgencyBean.getCarPaths().get(i).getSpeed()) ? Float.parseFloat(transportAgencyBean.getCarPaths().get(i).getSpeed()) : 0, OverUtil.isNumericThan(transportAgencyBean.getCarPaths().get(i).getBearing()) ? Float.parseFloat(transportAgencyBean.getCarPaths().get(i).getBearing()) : 0, OverUtil.isNumericThan(transportAgencyBean.getCarPaths().get(i).getGpsTime()) ? Long.parseLong(transportAgencyBean.getCarPaths().get(i).getGpsTime()) : 0);
                traceLocations.add(location);
            }
        }
        double latitude = list.get(0).latitude;
        return list;
    }

    /**
     * 将LatLonPoint转化为LatLng.
     *
     * @param latLonPoint 经纬度坐标点
     */
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    @Override
    public void onRequestFailed(int lineID, String errorInfo) {
        // On failure the raw, uncorrected points are drawn first, and then the service's error
        // text is shown.
        draw(list);
        ToastUtils.showShort(errorInfo);
    }

    /**
     * Partial segments are ignored; only the final result in onFinished is drawn.
     */
    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {

    }

    @Override
    public void onFinished(int lineID, List<LatLng> linepoints, int distance, int watingtime) {
        // linepoints is the corrected route; distance and waiting time are not used.
        draw(linepoints);
        ToastUtils.showShort("纠偏成功!");
    }

    private void draw(List<LatLng> listLat) {
        // Each call adds a new solid, geodesic polyline of width 20 in the more_green color, and
        // earlier lines are not removed.
        aMap.addPolyline(new PolylineOptions().addAll(listLat).width(20).setDottedLine(false).geodesic(true).color(ContextCompat.getColor(this, R.color.more_green)));
    }

    /**
     * Trace correction client, created in initView before setUpMap queries it.
     */
    private LBSTraceClient mTraceClient;

    /**
     * Empty: positions come from mlocationClient's listener and from the map's location-change
     * callback instead.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

}
