/*
 * Shows the details of one pending transport task and lets the driver take it. The task arrives in
 * the arguments under "content". initView then sends its id and transport number to the detail
 * endpoint, and setAdapterDate turns mDate into list rows. At the same time a one-shot location
 * request fills the place name and coordinates. When the start button is pressed these are sent to
 * the take-transport endpoint. On success mDate is handed back to the calling activity as the
 * result, and the activity finishes.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.CurrentTaskAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.bean.CurrentTaskBean;
import com.zz.yt.zs.solid.waste.bean.TransportAgencyBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.CurrentTaskContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transport.CurrentTaskModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.LocationUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransportAgencyAbolishFragment extends BaseProcessFragment<CurrentTaskAdapter, CurrentTaskBean, InfoItemBean, CurrentTaskContract> {
    @BindView(R.id.bt_start)
    Button mStart;

    /**
     * Read in getBundle from the "content" extra; initView reads its id and transport number, so
     * getBundle must run first.
     */
    private TransportAgencyBean transportAgencyBean;
    /**
     * Until the first location fix arrives, startPlace stays empty and both coordinates stay 0,
     * and a click in that window sends those values.
     */
    private String startPlace = "";
    private double latitude;
    private double longitude;
    private LocationUtil mLocationUtil;

    @Override
    public void onDestroyView() {
        // Stops a locate request that may still be running and drops the reference, so no location
        // callback outlives the view.
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
            mLocationUtil = null;
        }
        super.onDestroyView();
    }

    @Override
    protected Object setLayout() {
        return R.layout.transportagencyabolish_fragment;
    }

    @Override
    protected void getBundle() {
        super.getBundle();

        transportAgencyBean = (TransportAgencyBean) mBundle.getSerializable("content");

    }

    @Override
    protected void initView() {
        super.initView();
        setLinearLayout(8);

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", transportAgencyBean.getId());
        map.put("transportNo", transportAgencyBean.getTransportNo());
        // The detail request is keyed by both the task id and its transport number.
        presenter.onGetMenu(getUrl(), map);

        // Location is requested in parallel with the detail request, so the coordinates are
        // usually ready before the driver presses the button.
        getLocation();
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 接单
                showLoadingDialog(getContext());
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", transportAgencyBean.getId());
                map.put("startPlace", startPlace);
                map.put("lat", latitude);
                map.put("lng", longitude);
                NextObservable.receivingOrders("/api-web/driver-app/takeTransport", map, new Observer<BaseEntrie<Object>>() {
                    @Override
                    public void onError(String error) {
                        hideLoadingDialog();
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onNext(BaseEntrie<Object> entrie) {
                        hideLoadingDialog();
                        // Getting the activity again is needed because the fragment may have been
                        // detached while the request ran; if so the result is dropped silently.
                        if (entrie.isOk()) {
                            if (getActivity() != null) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // mDate goes back under "entry", so its runtime type must be
                                // Serializable or this cast throws.
                                bundle.putSerializable("entry", (Serializable) mDate);
                                intent.putExtras(bundle);
                                getActivity().setResult(Activity.RESULT_OK, intent);

                                getActivity().finish();
                            }
                        } else {
                            ToastUtils.showShort(entrie.getMsg());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected CurrentTaskAdapter getAdapter() {
        return new CurrentTaskAdapter(getContext(), new ArrayList<>());
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> list = new ArrayList<>();
        InfoItemBean infoItemBean;
        // The header row (type 0) is always added, falling back to an empty BaseInfoBean when base
        // info is missing; for example, three waste details give four rows, each detail row (type
        // 1) carrying the count 3.
        infoItemBean = new InfoItemBean("运输信息", "",
                0, false, true
                , mDate.getBaseInfo() != null ? mDate.getBaseInfo() : new CurrentTaskBean.BaseInfoBean()
                , 0);

        list.add(infoItemBean);

        // A null or empty waste-detail list leaves only the header row.
        if (mDate.getWasteDetail() != null && mDate.getWasteDetail().size() > 0) {

            for (int i = 0; i < mDate.getWasteDetail().size(); i++) {
                list.add(new InfoItemBean("", "", 1, true, true
                        , mDate.getWasteDetail().get(i)
                        , mDate.getWasteDetail().size()));
            }
        }
        return list;
    }

    @Override
    protected String getUrl() {
        return "/api-web/driver-app/queryDetail";
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic type so Gson can parse the detail
        // response into a CurrentTaskBean.
        return new TypeToken<CurrentTaskBean>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<CurrentTaskBean, CurrentTaskContract> createModel() {
        return new CurrentTaskModel();
    }

    /**
     * 获取定位信息
     */
    private void getLocation() {
        // The local final copy lets the callback stop the same instance it belongs to, even after
        // onDestroyView has cleared mLocationUtil.
        final LocationUtil locationUtil = new LocationUtil();
        mLocationUtil = locationUtil;
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String place, double latitude, double longitude, AMapLocation aMapLocation) {
                startPlace = place;
                TransportAgencyAbolishFragment.this.latitude = latitude;
                TransportAgencyAbolishFragment.this.longitude = longitude;
                // Stopping inside the callback makes this a single fix: only the first reported
                // place and coordinates are kept.
                locationUtil.stopLocation();
            }
        });

        locationUtil.startLocate();
    }
}
