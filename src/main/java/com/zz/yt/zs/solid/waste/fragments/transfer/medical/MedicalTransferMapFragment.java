/*
 * Shows one transfer task, passed in as the "entry" argument, on an AMap map with its status,
 * time, pickup point, disposal company, driver and waste type. If the task has positive
 * coordinates, the map centres on them with a start marker. Otherwise it turns on the device's
 * my-location layer and asks for a single location fix. Tasks with the accepted status show a
 * refresh button and request the vehicle distance, which replaces all markers with a vehicle
 * marker and a collection-point marker. The Fragment lifecycle is forwarded to the MapView, and
 * onDestroy also shuts down the location client if one was created.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.DistanceBean;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MedicalTransferMapFragment extends BaseFragment implements AMapLocationListener {

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tv_state)
    TextView mState;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_pickupPointName)
    TextView mPickupPointName;
    @BindView(R.id.tv_dealComName)
    TextView mDealComName;
    @BindView(R.id.tv_username)
    TextView mUsername;

    private MedicalTransferBean transferBean;

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mlocationClient;
    @BindView(R.id.tv_wasteName)
    TextView mWasteName;
    @BindView(R.id.tv_refresh)
    TextView mRefresh;

    @Override
    protected Object setLayout() {
        return R.layout.medicaltransfermap_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // AMap needs MapView.onCreate before getMap is used in setMap, which is why the view setup
        // runs after this call.
        mMapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mBundle = getArguments();
        // The arguments must carry a MedicalTransferBean under "entry", because setMap and setView
        // use it without a null check.
        transferBean = (MedicalTransferBean) mBundle.getSerializable("entry");
        setMap();
        setView();
    }

    /**
     * 设置地图样式
     */
    private void setMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Both coordinates must be strictly greater than zero to count as known; a zero or
        // negative value takes the device location path.
        if (transferBean.getLat() > 0 && transferBean.getLng() > 0) {
            setCurrentLocation();

        } else {
            setLocation();
            setSelfLocation();
        }


    }

    //设置初始化位置
    private void setCurrentLocation() {
        LatLonPoint latLonPoint = new LatLonPoint(transferBean.getLat(), transferBean.getLng());

        // CameraPosition takes the target, zoom 15, tilt 0 and bearing 30, so the view opens close
        // in and turned slightly.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition((new CameraPosition(new LatLng(transferBean.getLat(), transferBean.getLng()), 15, 0, 30)));
        aMap.moveCamera(cameraUpdate);
        aMap.addMarker(new MarkerOptions().position(convertToLatLng(latLonPoint)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
    }

    /**
     * 转换成AMap内LatLng
     */
    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(),
                point.getLongitude());
    }

    /**
     * 设置初始化位置
     */
    private void setLocation() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // The stroke and fill are fully transparent, so the my-location marker has no visible
        // accuracy circle.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * 通过定位获取一次当前位置
     */
    private void setSelfLocation() {
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The two "once" options ask for a single, latest fix, so the client stops on its own
        // after one result.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }

    private void setView() {
        mWasteName.setText(transferBean.getType());
        mState.setText("   " + transferBean.getStatusCh() + "   ");
        // The accepted status controls three things: whether the refresh button shows, whether the
        // distance is fetched now, and whether the badge is green or orange.
        mRefresh.setVisibility(transferBean.getStatusCh().equals("已接单") ? View.VISIBLE : View.GONE);
        if (transferBean.getStatusCh().equals("已接单")) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("carNo", transferBean.getCarNo());
            hashMap.put("ppId", transferBean.getPickupPointId());
            getDistance(hashMap);

        }
        mState.setBackgroundResource(transferBean.getStatusCh().equals("已接单") ? R.drawable.rectangle_fillet_half_green : R.drawable.rectangle_fillet_half_orange);

        // The time string must have at least 10 characters or substring throws. For a "yyyy-MM-dd
        // HH:mm:ss" value, only the date part is kept.
        mTime.setText(transferBean.getTime().substring(0, 10));
        mPickupPointName.setText(transferBean.getPickupPointName());
        mDealComName.setText(transferBean.getDealComName());
        mUsername.setText(transferBean.getDriverName());
        // Refresh repeats the same carNo and ppId request, and each response redraws the markers
        // from scratch.
        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("carNo", transferBean.getCarNo());
                hashMap.put("ppId", transferBean.getPickupPointId());
                getDistance(hashMap);

            }
        });

    }

    /**
     * The one-shot fix is not used here; the position on screen comes from the map's my-location
     * layer turned on in setLocation.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The client exists only when setSelfLocation ran, and it is nulled after being destroyed
        // so it is not stopped twice.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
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


    private void getDistance(HashMap<String, Object> hashMap) {
        showLoadingDialog(getContext());
        NextObservable.getObject("/api-web/tpTasks/distance", hashMap, new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                hideLoadingDialog();
                String json = GsonUtils.toJson(o);
                BaseEntrie baseEntrie = GsonUtils.fromJson(json, new TypeToken<BaseEntrie<DistanceBean>>() {
                }.getType());
                if (baseEntrie.isOk()) {
                    DistanceBean object = (DistanceBean) baseEntrie.getData(DistanceBean.class, true);
                    if (object != null) {
                        // clear(true) removes every marker, including the start marker, and keeps
                        // the my-location overlay.
                        aMap.clear(true);
                        // Origin and destination are "lng,lat" strings, so index 1 is the
                        // latitude: "120.5,30.2" gives lat 30.2 and lng 120.5. A string without a
                        // comma or with a non-number part throws.
                        List<String> stringList1 = Arrays.asList(object.getOrigin().split(","));
                        LatLonPoint latLonPoint1 = new LatLonPoint(Double.parseDouble(stringList1.get(1)), Double.parseDouble(stringList1.get(0)));

                        // The snippet labels the distance in metres and the duration in minutes,
                        // as the server returns them.
                        aMap.addMarker(new MarkerOptions().position(convertToLatLng(latLonPoint1)).title("车辆")
                                .snippet("距离收集点:" + object.getDistance() + "(米)\n预计到达时间(分钟):" + object.getDuration())
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.car)));

                        List<String> stringList = Arrays.asList(object.getDestination().split(","));
                        LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(stringList.get(1)), Double.parseDouble(stringList.get(0)));
                        aMap.addMarker(new MarkerOptions().position(convertToLatLng(latLonPoint)).title("收集点")
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.hah)));

                    } else {
                        ToastUtils.showShort("获取车辆位置失败！");
                    }

                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                hideLoadingDialog();
                ToastUtils.showShort(msg);
            }

        });
    }
}
