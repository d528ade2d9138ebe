/*
 * The bound activity reaches the service through MyBinder.getService and drives it with location,
 * which first tears down any running client, so at most one AMapLocationClient exists and a
 * restart replaces the plate, transport number and interval. Every successful fix arrives in
 * onLocationChanged and is posted as one MapLocationBean. Unbinding and destruction tear the
 * client down too.
 */
package com.zz.yt.zs.solid.waste.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.bean.MapLocationBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.Website;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆定位服务: bound by the driver's TransportActivity (action org.allin.android.bindService)
 * while a transport runs. location(true, ...) locates the vehicle every interval and uploads each
 * fix with the plate and the transport number; location(false, ...) and unbinding stop it.
 */
public class MapLocationService extends Service implements AMapLocationListener {

    private final MyBinder binder = new MyBinder();
    /**
     * Non-null only while uploads run; stopLocation releases it and resets it to null.
     */
    private AMapLocationClient mLocationClient;
    private String carNumber;
    private String transportNo;

    public class MyBinder extends Binder {
        public MapLocationService getService() {
            return MapLocationService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * @param isStart     true starts (or restarts) the upload, false stops it
     * @param interval    milliseconds between two fixes, e.g. "15000"
     * @param carNumber   the vehicle's plate
     * @param transportNo the transport the track belongs to
     */
    public void location(boolean isStart, String interval, String carNumber, String transportNo) {
        // Stopping first means a second start never leaves the old client running beside the new
        // one.
        stopLocation();
        if (!isStart) {
            return;
        }
        // Kept in fields because onLocationChanged reads them for every fix.
        this.carNumber = carNumber;
        this.transportNo = transportNo;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(false);
        // A null or non-numeric interval makes parseLong throw after the old client was already
        // stopped, so nothing is uploaded.
        option.setInterval(Long.parseLong(interval));
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null fixes and fixes with a non-zero error code are dropped, so the server only gets
        // successful positions.
        if (location == null) {
            return;
        }
        //errCode等于0代表定位成功，其他的为定位失败
        if (location.getErrorCode() != 0) {
            LatteLogger.e("定位失败" + location.getErrorCode() + ":" + location.getErrorInfo());
            return;
        }
        MapLocationBean bean = new MapLocationBean();
        bean.setPlate(carNumber);
        bean.setTransportNo(transportNo);
        bean.setLat(location.getLatitude());
        bean.setLng(location.getLongitude());
        bean.setSpeed(String.valueOf(location.getSpeed()));
        bean.setBearing(String.valueOf(location.getBearing()));
        bean.setGpsTime(String.valueOf(location.getTime()));
        // Each fix goes in a list of its own, with speed, bearing and time sent as text.
        List<MapLocationBean> beans = new ArrayList<>();
        beans.add(bean);
        // Errors and rejected replies are only logged; a failed fix is neither retried nor kept.
        NextObservable.location(Website.LOCATION_UPDATE, beans, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String error) {
                LatteLogger.e("定位上传失败:" + error);
            }

            @Override
            public void onNext(BaseEntrie<Object> entry) {
                if (!entry.isOk()) {
                    LatteLogger.e("定位上传失败:" + entry.getMsg());
                }
            }
        });
    }

    private void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // Nulling the field after onDestroy lets the next location call build a fresh client.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Ends uploads once the activity lets go, even if location(false, ...) was never called.
        stopLocation();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        stopLocation();
        super.onDestroy();
    }
}
