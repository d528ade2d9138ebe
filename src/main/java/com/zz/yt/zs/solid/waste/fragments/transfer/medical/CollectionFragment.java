/*
 * Shows a map of collection points fetched for the id in the fragment's arguments and returns the
 * point the user taps to the calling activity. initView takes the map, starts getCollection, and
 * installs the marker and confirm listeners. The response stores the list in medicalBeans and adds
 * one marker per point, with period set to index plus one. The marker handler uses that value to
 * set medicalBean and show its name and address panel. The confirm button needs a selection, then
 * sets RESULT_OK with "content" and finishes. The fragment forwards its view creation, resume,
 * pause and destroy events to the MapView.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.MedicalBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.util.HashMap;
import java.util.List;

/**
 * 收集点选择
 */
public class CollectionFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_determine)
    TextView mDetermine;
    /**
     * Panel holding the selected point's name and address; made visible once a marker is tapped.
     */
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    //高德地图
    private AMap aMapMonitor;
    /**
     * Currently selected point; null until a marker is tapped, which the confirm button checks.
     */
    private MedicalBean medicalBean;
    /**
     * Points from the last successful non-empty fetch; marker periods index into it.
     */
    private List<MedicalBean> medicalBeans;

    @Override
    protected Object setLayout() {
        return R.layout.collection_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        // MapView.onCreate receives the saved state before initView calls getMap().
        mMapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // If mBundle is still null it is taken from getArguments(); getCollection reads "id" from
        // it, so the arguments must be present.
        if (mBundle == null) {
            mBundle = getArguments();
        }
        // The map is fetched before getCollection because its response callback adds markers to
        // aMapMonitor.
        aMapMonitor = mMapView.getMap();
        getCollection();
        aMapMonitor.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker markers) {
                // Each marker's period was set to its list index plus one in getCollection(), so
                // subtracting one maps it back to medicalBeans. Returning false keeps the map's
                // default marker-click behaviour.
                medicalBean = medicalBeans.get(markers.getPeriod() - 1);
                mTitle.setText("收集点名称:" + medicalBean.getName());
                mContent.setText("收集点地址:" + medicalBean.getAddr());
                rl_type.setVisibility(View.VISIBLE);
                return false;
            }
        });
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a tapped marker only a prompt is shown and the activity stays open.
                if (medicalBean == null) {
                    ToastUtils.showShort("请选择收集点！");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("content", medicalBean);
                    // The selected bean goes back to the host activity under "content" with
                    // RESULT_OK before it finishes.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    private void setLocation() {
        AMap aMap = mMapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(29.529010, 106.33394), 15, 0, 30)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(35.731045, 116.372072), 13));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks let these lifecycle callbacks run even if the MapView was never bound.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mMapView) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mMapView) {
            mMapView.onPause();
        }
    }

    private void getCollection() {
        // The dialog is hidden in both onError and onNext.
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        // Sends the "id" argument as comId; Bundle.getString gives null when the key is absent.
        map.put("comId", mBundle.getString("id"));
        NextObservable.getMedical("/api-web/pickupPoint/getList", map, new Observer<BaseEntrie<List<MedicalBean>>>() {
            @Override
            public void onError(String s) {
                hideLoadingDialog();
                ToastUtils.showShort(s);
            }

            @Override
            public void onNext(BaseEntrie<List<MedicalBean>> beanBaseEntrie) {
                hideLoadingDialog();
                if (beanBaseEntrie.isOk()) {
                    List<MedicalBean> medicalBeans = beanBaseEntrie.getData(new TypeToken<List<MedicalBean>>() {
                    }.getType(), true);
                    // On a null or empty list only a toast is shown, no markers are added and
                    // medicalBeans keeps its earlier value, which is null on the first load.
                    if (medicalBeans != null && medicalBeans.size() > 0) {
                        CollectionFragment.this.medicalBeans = medicalBeans;
                        for (int i = 0; i < CollectionFragment.this.medicalBeans.size(); i++) {
                            // The camera moves to each point in turn, so it settles on the last
                            // one; with three points it ends centred on the third.
                            aMapMonitor.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(CollectionFragment.this.medicalBeans.get(i).getLat(), CollectionFragment.this.medicalBeans.get(i).getLng())));
                            // period(i + 1) stores the list index plus one, which the marker click
                            // handler reads back.
                            aMapMonitor.addMarker(new MarkerOptions().anchor(1.5f, 3.5f).position(new LatLng(CollectionFragment.this.medicalBeans.get(i).getLat(), CollectionFragment.this.medicalBeans.get(i).getLng())).title(CollectionFragment.this.medicalBeans.get(i).getName()).draggable(true).period(i + 1).displayLevel(0).icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_green)));
                        }
                    } else {
                        ToastUtils.showShort("暂无收集点！");
                    }
                } else {
                    // When the response is not ok, the server message is shown and the map is left
                    // unchanged.
                    ToastUtils.showShort(beanBaseEntrie.getMsg());
                }
            }
        });
    }
}
