/*
 * Lets the user pick a point on a map and returns its longitude, latitude and address to the
 * calling activity. On bind it sets up the map and a one-shot high-accuracy location request that
 * fills the fields with the device's position. Each map tap shows the tapped coordinates at once
 * and asks for the address asynchronously. The confirm button returns the three shown texts as
 * "log", "lag" and "address" with RESULT_OK. The onResume, onPause and onDestroy overrides forward
 * lifecycle events to the MapView.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;

public class LocationFragment extends BaseFragment implements AMap.OnMapClickListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.mt_title)
    protected MinTitleView mTitle;
    @BindView(R.id.tv_longitude)
    TextView log;
    @BindView(R.id.tv_latitude)
    TextView lag;
    @BindView(R.id.tv_address)
    TextView address;
    @BindView(R.id.bt_determine)
    Button mDetermine;

    /**
     * Taken from the MapView once and reused; the null check in initView prevents fetching it
     * twice.
     */
    private AMap aMap;
    private Marker marker;
    private MyLocationStyle myLocationStyle;
    /**
     * Reverse-geocodes tapped points; results arrive in onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    private LatLng latLng;
    //定位客户端
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    @Override
    protected Object setLayout() {
        return R.layout.location_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // The MapView must get onCreate with the saved state before the map is used, or it will
        // not render.
        mMapView.onCreate(savedInstanceState);
        initView();

    }

    /**
     * 初始化AMap对象
     */
    private void initView() {
        // Reads the arguments directly; a missing bundle would fail on the next line.
        mBundle = getArguments();
        mTitle.setText(mBundle.getString("title"));
        mTitle.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // Only fetches the map if none is held yet, so re-entering initView keeps the same
        // instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The location style is set before the self-location request starts.
        setLocation();
        setSelfLocation();
        aMap.setOnMapClickListener(this);
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty latitude means neither a fix nor a tap has happened yet, so nothing is
                // returned.
                if (lag.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择位置");
                } else {
                    Intent intent = new Intent();
                    // Values are returned as the displayed strings, not parsed numbers.
                    intent.putExtra("log", log.getText().toString());
                    intent.putExtra("lag", lag.getText().toString());
                    intent.putExtra("address", address.getText().toString());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        // The geocoder and its listener are set up before any tap can query it.
        geocoderSearch = new GeocodeSearch(getContext());
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 设置一些amap的属性
     */
    private void setLocation() {
        myLocationStyle = new MyLocationStyle();
        // 设置定位蓝点的展示模式
        myLocationStyle.myLocationType(1);
        // Alpha 0 makes the accuracy circle's border invisible; the fill below is likewise
        // transparent.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置地图默认的缩放按钮是否显示
    }

    /**
     * 定位自己的位置
     */
    private void setSelfLocation() {
        mlocationClient = new AMapLocationClient(getContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次，取最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
        // With one-shot mode and latest-result, the client reports a single fix and then stops.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        //回调结果
        if (i == 1000) {
            address.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // The tapped point is looked up with a 200 radius in AMap coordinates.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);//异步查询
        // Coordinates show right away and the address is cleared until the lookup returns. A tap
        // at latitude 30.5, longitude 114.3 shows "114.3" and "30.5" with an empty address.
        setLag("" + latLng.longitude, "" + latLng.latitude, "");
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result or any non-zero error code leaves the fields unchanged.
        if (amapLocation == null || amapLocation.getErrorCode() != 0) {
            return;
        }
        // The fix is turned into strings, and its address is shown directly without a geocoding
        // call.
        String longitude = amapLocation.getLongitude() + "";
        String latitude = amapLocation.getLatitude() + "";
        String address = amapLocation.getAddress();
        setLag(longitude, latitude, address);
    }

    /**
     * 将点选的地址，经度，纬度 显示到控件
     *
     * @param longitude
     * @param latitude
     * @param address
     */
    public void setLag(String longitude, String latitude, String address) {
        // The "log" view holds longitude and "lag" holds latitude, matching the extras returned on
        // confirm.
        log.setText(longitude);
        lag.setText(latitude);
        this.address.setText(address);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against forwarding lifecycle calls before the view is bound.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the location client and frees it before the fragment is torn down.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
        // The MapView is destroyed last, after the base class cleanup.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
