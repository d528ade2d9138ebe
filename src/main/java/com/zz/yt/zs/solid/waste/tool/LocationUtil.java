/*
 * The caller sets the callback, then calls startLocate; the client is built once and started, and
 * reports each fix to onLocationChanged, which forwards only successful fixes. stopLocation
 * destroys the client, so a later startLocate builds a new one.
 */
package com.zz.yt.zs.solid.waste.tool;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelnobex.android.jar.app.Latte;

/**
 * 高德定位: locates the phone every two seconds and hands each fix (address, latitude, longitude)
 * to the callback until stopLocation.
 */
public class LocationUtil implements AMapLocationListener {

    private static final String TAG = "LocationUtil";

    /**
     * Built lazily by startLocate and null again after stopLocation.
     */
    private AMapLocationClient mLocationClient;
    private ILocationCallBack mCallBack;

    public interface ILocationCallBack {
        void callBack(String address, double latitude, double longitude, AMapLocation location);
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        mCallBack = callBack;
    }

    public void startLocate() {
        // An existing client is reused, so calling startLocate twice restarts the same client
        // instead of adding a second one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(Latte.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(false);
            option.setInterval(2000);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null) {
            return;
        }
        //errCode等于0代表定位成功，其他的为定位失败
        if (location.getErrorCode() == 0) {
            // With no callback set the fix is dropped; the callback may be set or replaced while
            // locating runs.
            if (mCallBack != null) {
                mCallBack.callBack(location.getAddress(), location.getLatitude(), location.getLongitude(), location);
            }
        } else {
            Log.e(TAG, "定位失败" + location.getErrorCode() + ":" + location.getErrorInfo());
        }
    }
}
