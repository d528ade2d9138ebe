/*
 * Lets a driver start a transport task by picking a vehicle plate, taking the start time and the
 * first location fix, and posting them to the server. initView wires the views, starts the plate
 * picker, stamps the time and calls getLocation. createTransport checks the plate and the place,
 * stamps the time again and sends plate, place, time and coordinates. startPlace, latitude and
 * longitude are written by the location callback and read by createTransport. The LocationUtil is
 * stopped on each new request, after the first fix and on destroy.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.base.BaseSetSystemUiVisibility;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.view.MinTitleView;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.CurrentTaskBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.Website;
import com.zz.yt.zs.solid.waste.popup.utils.VehicleUtils;
import com.zz.yt.zs.solid.waste.tool.LocationUtil;

import java.io.Serializable;
import java.util.HashMap;

/**
 * overview:  运输信息：司机选择车辆、定位开始地点后创建新的运输任务
 * <p>
 * On success the new task comes back to the caller (request 10076) as RESULT_OK with the
 * CurrentTaskBean under "entry".
 */
public class TransportInformationActivity extends BaseSetSystemUiVisibility {

    private TextView mPlate;                                                      //车牌号
    private TextView mStartPlace;                                                 //开始地点
    private TextView mStartDate;                                                  //开始时间
    /**
     * Holds the one active locator; getLocation replaces it, so only one runs at a time.
     */
    private LocationUtil locationUtil;
    /**
     * Empty until the first location fix.
     */
    private String startPlace = "";
    /**
     * Both stay 0.0 until the callback fills them; createTransport only sends them once startPlace
     * is non-empty, that is, after a fix.
     */
    private double latitude;
    private double longitude;
    private String startDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_information);
        initView();
    }

    private void initView() {
        MinTitleView title = findViewById(R.id.mt_title);
        title.setText("运输信息");
        title.setOnClickReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPlate = findViewById(R.id.tv_plate);
        mStartPlace = findViewById(R.id.tv_startPlace);
        mStartDate = findViewById(R.id.tv_startTime);
        Button start = findViewById(R.id.bt_start);

        // The plate list (the driver's optional cars) loads now; a tap on the field picks one.
        VehicleUtils.create(this, mPlate);
        // Shown as a preview only; the sent time is taken again when the driver taps start.
        startDate = TimeT.newTime();
        mStartDate.setText(startDate);
        getLocation();

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTransport();
            }
        });
    }

    /**
     * 获取定位信息：只取第一次定位结果
     */
    private void getLocation() {
        // Stops the old locator before the field is replaced, so two locators never report at
        // once.
        if (locationUtil != null) {
            locationUtil.stopLocation();
        }
        mStartPlace.setText("");
        mStartPlace.setHint("正在定位中...");
        locationUtil = new LocationUtil();
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String place, double latitude, double longitude, AMapLocation aMapLocation) {
                startPlace = place;
                TransportInformationActivity.this.latitude = latitude;
                TransportInformationActivity.this.longitude = longitude;
                mStartPlace.setText(place);
                // Stopping inside the callback keeps the first result; later fixes never overwrite
                // startPlace or the coordinates.
                locationUtil.stopLocation();
            }
        });
        locationUtil.startLocate();
    }

    /**
     * 创建运输任务
     */
    private void createTransport() {
        String plate = mPlate.getText().toString();
        // The plate view is empty until a vehicle is picked, so this catches a tap before any
        // choice.
        if (plate.isEmpty()) {
            ToastUtils.showShort("请选择车辆!");
            return;
        }
        if (startPlace == null || startPlace.isEmpty()) {
            // No fix yet: ask again, the driver taps once the place shows.
            ToastUtils.showShort("正在定位中...");
            // Restarts location and returns without sending; the driver must tap start again once
            // the place shows.
            getLocation();
            return;
        }
        // The task starts now, at the tap.
        startDate = TimeT.newTime();
        mStartDate.setText(startDate);
        // Keys plate, startPlace, startDate, lat and lng are the request fields; lat and lng go as
        // doubles.
        HashMap<String, Object> map = new HashMap<>();
        map.put("plate", plate);
        map.put("startPlace", startPlace);
        map.put("startDate", startDate);
        map.put("lat", latitude);
        map.put("lng", longitude);
        showLoadingDialog();
        NextObservable.receivingOrders(Website.LOCATION_CREATE_TRANSPORT, map, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String error) {
                // Both paths hide the dialog first, so it never stays up after a reply.
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<Object> entrie) {
                hideLoadingDialog();
                if (entrie.isOk()) {
                    // Parses the reply's data as a CurrentTaskBean; the cast to Serializable below
                    // needs that class to implement it.
                    CurrentTaskBean entry = (CurrentTaskBean) entrie.getData(new TypeToken<CurrentTaskBean>() {
                    }.getType(), true);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entry", (Serializable) entry);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A reply that is not ok keeps the screen open and shows the server's message.
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops any locator still running so it does not call back into a destroyed activity.
        if (locationUtil != null) {
            locationUtil.stopLocation();
        }
        super.onDestroy();
    }
}
