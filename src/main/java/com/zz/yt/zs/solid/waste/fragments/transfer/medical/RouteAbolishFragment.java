/*
 * Lets the user pick a transport vehicle and a route, shows the chosen route's collection points
 * as map markers, and submits the pair to the server. Binding the view creates the map and starts
 * two requests. Vehicles fill carBeans for the picker on the vehicle field. Routes fill the grid
 * adapter and draw the first route. Tapping a grid item sets routeBean and redraws the markers.
 * Submit checks both choices and shows a confirmation popup, whose confirm button posts the route
 * id and car number and closes the host activity with RESULT_OK on success.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseFragment;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.RouteAbolishAdapter;
import com.zz.yt.zs.solid.waste.bean.CarriageVehiclePicker;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.RouteBean;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 运输/转移-点选转运
 */
public class RouteAbolishFragment extends BaseFragment implements OnItemObjectClick, IosPopupWindow.PopupWindouOnclick {

    @BindView(R.id.tv_icon)
    TextView mIcon;
    @BindView(R.id.tv_car)
    TextView mCar;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_route_name)
    TextView mRouteName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button mSubmit;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;

    /**
     * Map handle taken from mMapView in initView; setCollect clears and redraws its markers each
     * time a route is shown.
     */
    private AMap aMapMonitor;
    /**
     * Assigned only when the route request returns a non-empty list, and indexed by grid position
     * in onItemObjectClick and setCollect.
     */
    private List<RouteBean> routeBeans;
    /**
     * Null until the vehicle request succeeds; a tap on the vehicle field while it is null or
     * empty triggers a new fetch instead of the picker.
     */
    private List<CarriageVehiclePicker> carBeans;
    private RouteAbolishAdapter routeAbolishAdapter;
    /**
     * Stays null until the user taps a route, so submit refuses even though the first route is
     * already drawn by default.
     */
    private RouteBean routeBean;
    /**
     * Created lazily in showDialog and reused; dismissed on cancel or after a successful submit.
     */
    private ChoicePopupWindow choicePopupWindow;

    @Override
    protected Object setLayout() {
        return R.layout.routeabolish_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The MapView must receive onCreate with the saved state before getMap is called and
        // before the forwarded resume, pause and destroy calls below.
        mMapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Three-column grid; the adapter starts with an empty list and gets its data through
        // setDate once routes arrive.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        routeAbolishAdapter = new RouteAbolishAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(routeAbolishAdapter);
        routeAbolishAdapter.setOnItemObjectClick(this);
        //获取运输车辆
        getTransportVehicles();
        //获取路线
        getRoute();
        aMapMonitor = mMapView.getMap();
        //对marker标注点点击响应事件
        aMapMonitor.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker markers) {
                // Returning false leaves the map's default marker-click behaviour in place.
                return false;
            }
        });
        mCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With vehicles loaded, the picker writes the chosen plate into mCar; otherwise
                // the tap only retries the fetch.
                if (carBeans != null && carBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), -1, carBeans, mCar, "请选择运输车辆");
                } else {
                    getTransportVehicles();
                }
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text of mCar is the only record of the chosen vehicle and is what gets sent
                // as carNo, so empty text means nothing was picked.
                if (mCar.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请选择车牌号!");
                    return;
                }
                if (routeBean == null) {
                    ToastUtils.showShort("请选择路线");
                    return;
                }
                showDialog();
            }
        });
        mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the route panel and swaps the arrow icon to match its new state.
                if (rl_type.getVisibility() == View.GONE) {
                    rl_type.setVisibility(View.VISIBLE);
                    mIcon.setBackgroundResource(R.drawable.picture_icon_wechat_down);
                } else {
                    rl_type.setVisibility(View.GONE);
                    mIcon.setBackgroundResource(R.drawable.picture_icon_wechat_up);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks keep the lifecycle forwarding from failing when the view was never
        // bound.
        if (mMapView != null) {
            mMapView.onDestroy();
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

    /**
     * 获取路线
     */
    private void getRoute() {
        // Sends an empty parameter map; the untyped response is turned back into JSON and parsed
        // as BaseEntrie<List<RouteBean>> so the generic list can be read.
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        NextObservable.getObject("/api-web/tpRoute/getVoList", map, new Observer<Object>() {
            @Override
            public void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(Object object) {
                hideLoadingDialog();
                String source = GsonUtils.toJson(object);
                final BaseEntrie<List<RouteBean>> baseEntrie = GsonUtils.
                        fromJson(source, new TypeToken<BaseEntrie<List<RouteBean>>>() {
                        }.getType());
                if (baseEntrie.isOk()) {
                    List<RouteBean> data = baseEntrie.getData(new TypeToken<List<RouteBean>>() {
                    }.getType(), true);
                    // A null or empty list leaves routeBeans unchanged and only shows a toast, so
                    // no route is drawn.
                    if (data != null && data.size() > 0) {
                        routeBeans = data;
                        //保存数据
                        routeAbolishAdapter.setDate(routeBeans);
                        //默认展示第一条路线
                        setCollect(0);
                    } else {
                        ToastUtils.showShort("暂无收集点！");
                    }
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * 布点
     *
     * @param number 第几条路线
     */
    private void setCollect(int number) {
        //清空标注点
        aMapMonitor.clear(true);
        // number must be a valid index into routeBeans. Each point moves the camera, so it ends
        // centred on the last point. period is the point index and displayLevel the route index;
        // for route 2 with three points, the markers get period 0, 1 and 2, all at displayLevel 2.
        List<RouteBean.PointListBean> pointList = routeBeans.get(number).getPointList();
        if (pointList != null && pointList.size() > 0) {
            for (int i = 0; i < pointList.size(); i++) {
                //将视角移动到此标注点所在的位置
                aMapMonitor.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(pointList.get(i).getLat(), pointList.get(i).getLng())));
                //定义标注点信息
                MarkerOptions markerOptions = new MarkerOptions()
                        .anchor(1.5f, 3.5f)
                        .position(new LatLng(pointList.get(i).getLat(), pointList.get(i).getLng()))
                        .title(pointList.get(i).getName())
                        .snippet(pointList.get(i).getAddr())
                        .draggable(true)
                        .period(i)
                        .displayLevel(number)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_green));
                //添加标注点信息
                aMapMonitor.addMarker(markerOptions);
            }
        }
    }

    /**
     * 获取运输车辆
     */
    private void getTransportVehicles() {
        // Requests page 0 with a page size of 100, so the picker only offers what that single page
        // returns.
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", 0);
        map.put("pageSize", 100);
        NextObservable.getCarriageVehicle("api-web/vehicles/query", map, new Observer<BaseEntrie<DataBean<CarriageVehiclePicker>>>() {
            @Override
            public void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<CarriageVehiclePicker>> baseEntrie) {
                hideLoadingDialog();
                if (baseEntrie.isOk()) {
                    DataBean<CarriageVehiclePicker> data = baseEntrie.getData(new TypeToken<DataBean<CarriageVehiclePicker>>() {
                    }.getType(), true);
                    // The vehicle list is replaced on every successful fetch; a null or empty
                    // result toasts, and the next tap on the field fetches again.
                    carBeans = data.getData();
                    if (carBeans == null || carBeans.size() <= 0) {
                        ToastUtils.showShort("没有查询到运输车辆");
                    }
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * Posts the route id and plate. On success it dismisses the popup and finishes the host
     * activity with RESULT_OK and an empty intent. On failure the popup stays open and the server
     * message is shown.
     */
    private void putData(HashMap<String, Object> hashMap) {
        showLoadingDialog(getContext());
        NextObservable.getObject("/api-web/tpRoute/selectRoute", hashMap, new Observer<Object>() {
            @Override
            public void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(Object object) {
                hideLoadingDialog();
                String source = GsonUtils.toJson(object);
                final BaseEntrie<String> baseEntrie = GsonUtils.
                        fromJson(source, new TypeToken<BaseEntrie<String>>() {
                        }.getType());
                if (baseEntrie.isOk()) {
                    if (choicePopupWindow != null) {
                        choicePopupWindow.dismiss();
                    }
                    Intent data = new Intent();
                    getActivity().setResult(Activity.RESULT_OK, data);// 成功
                    getActivity().finish();
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * 选中点选路线
     *
     * @param view
     * @param position 路线角标
     * @param object   路线
     */
    @Override
    public void onItemObjectClick(View view, int position, Object object) {
        // position indexes routeBeans directly and object is ignored, which relies on the adapter
        // holding the same list passed to setDate.
        routeBean = routeBeans.get(position);
        mRouteName.setText("路线名称:" + routeBean.getName());
        setCollect(position);
    }

    private void showDialog() {
        // Built once, then its texts and listener are set again on every call before it is shown
        // above recyclerView.
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle("提示");
        choicePopupWindow.setContent("选择路线后不可更改,请注意!");
        choicePopupWindow.setCancel("取消");
        choicePopupWindow.setDetermine("确认");
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(recyclerView);
    }

    @Override
    public void popupOnclick(View v) {
        // Cancel only dismisses. Confirm sends the request and leaves the popup open until the
        // server reports success.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (choicePopupWindow != null) {
                    choicePopupWindow.dismiss();
                }
                break;
            case R.id.tv_determine:
                HashMap<String, Object> map = new HashMap<>();
                // routeBean cannot be null here, because the popup is shown only after the submit
                // checks pass.
                map.put("id", routeBean.getId());
                map.put("carNo", mCar.getText().toString());
                putData(map);
                break;
        }
    }
}
