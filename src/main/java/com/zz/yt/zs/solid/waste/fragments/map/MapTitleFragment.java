/*
 * Shows the route one transport took as an animated track on an ArcGIS tiled map. When the view is
 * created, the fragment reads the transport number from the host activity's "Code" extra and asks
 * the server for that transport's GPS positions. getList turns those positions into the shared
 * `list` of timed points. setMaps then centres the map on that track and waits for the tiled layer
 * to load before it starts the DrawLineHelper animation. If the request fails, the response is not
 * OK, or it holds no positions, loadMap shows the same layer around a fixed default viewpoint.
 */
package com.zz.yt.zs.solid.waste.fragments.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.gismap.Data;
import com.zz.yt.zs.solid.waste.activitys.gismap.DrawLineHelper;
import com.zz.yt.zs.solid.waste.activitys.gismap.PointValue;
import com.zz.yt.zs.solid.waste.bean.CarNumberLocation;
import com.zz.yt.zs.solid.waste.net.NextObservable;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MapTitleFragment extends Fragment {

    @BindView(R.id.mapView)
    MapView mMapView;

    /**
     * 加载ArcGis地图
     */
    private ArcGISMap map;

    private Viewpoint vp;

    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Built once per view in onViewCreated. Either setMaps adds it as an operational layer or
     * loadMap adds it as a basemap layer, and setMaps also listens for it to finish loading.
     */
    private ArcGISTiledLayer mapImageLayer;

    /**
     * 定义终点中点等的数年组
     */
    @BindArray(R.array.latitude)
    String[] latitude;
    @BindArray(R.array.longitude)
    String[] longitude;

    /**
     * 轨迹信息
     */
    private List<Data> list;
    /**
     * Stays null unless a track was received and the tiled layer loaded successfully, which is why
     * onDestroy checks it before pausing.
     */
    private DrawLineHelper moveHelper;

    private final SpatialReference wgs84 = SpatialReference.create(4326);


    /**
     * Holds the last non-empty position list from the server; its points are copied into `list` by
     * getList.
     */
    private List<CarNumberLocation> locations = new ArrayList<CarNumberLocation>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Must run before any `mMapView` access, since that field is only bound here.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_LICENSE_KEY");
        // The service URL comes from a string resource. The layer does not load until it is part
        // of a map shown in `mMapView`.
        mapImageLayer = new ArcGISTiledLayer(getResources().getString(R.string.map_service));
        // "Code" is the transport number that TransportRecordFragment puts into the intent when a
        // record is tapped.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("Code");

            // A missing extra is passed on as null and sent unchanged as transportNo.
            getDate(stringExtra);
        }
    }

    private void setMaps() {
        if (list != null && list.size() > 0) {
            // The listener is registered before the layer joins the map further down, so it is in
            // place when loading finishes. If loading fails, no animation starts, but the map is
            // still set.
            mapImageLayer.addDoneLoadingListener(new Runnable() {
                @Override
                public void run() {
                    if (mapImageLayer.getLoadStatus() == LoadStatus.LOADED) {
                        mapImageLayer.getMapServiceInfo();
                        Log.e("Tracker", "run(MapTitleFragment.java:80)-->>加载完成");
                        // The helper gets the same `list` that the viewpoint below is built from,
                        // so its animated route matches the centred area; start is called only
                        // once, here.
                        moveHelper = new DrawLineHelper(getActivity(), mMapView, list)
                                .SpatialReference(SpatialReference.create(3857))
                                .IconAndColor(R.mipmap.car, 0xFFFFFF00, getResources().getColor(R.color.color_button_sure))
                                .startAndEndIcon(R.mipmap.start, R.mipmap.end)
                                .Precision(0.0001) //最小步长
                                .Fellow(false) //镜头跟随动画，为true时直线只能显示两个数据点，请谨慎使用
                                .Time(1)//每两组经纬度移动的时间
                                .OnDraw(new DrawLineHelper.onDraw() {

                                    @Override
                                    public void onFinish() {
                                    }

                                });

                        moveHelper.start();
                    }
                }
            });
        }

        map = new ArcGISMap();


        if (list != null && list.size() > 0) {
            // 按轨迹坐标范围计算初始视角
            PointValue pointValue = maxPoint(getPointList(list));
            double valueX = pointValue.getMaxX() + pointValue.getMinX();
            double valueY = pointValue.getMaxY() + pointValue.getMinY();

            if (valueX - valueY < 0) {
                valueX = valueY;
            }
            vp = new Viewpoint(new BigDecimal(valueY / 2).doubleValue(),
                    new BigDecimal(valueX / 2).doubleValue(), 288895.277144);
            map.setInitialViewpoint(vp);
        }

        //最大比例尺
        map.setMaxScale(18055.954822);
        //最小比例尺
        map.setMinScale(288895.277144);

        // Adding the layer to the map shown below is what triggers its load and thus the listener
        // registered above.
        map.getOperationalLayers().add(mapImageLayer);

        mMapView.setMap(map);
        mMapView.setAttributionTextVisible(false);
    }

    /**
     * 最大最小点
     */
    private PointValue maxPoint(List<Point> points) {
        //最大值和最小值
        List<Double> listX = new ArrayList<>();
        List<Double> listY = new ArrayList<>();
        for (Point point : points) {
            listX.add(point.getX());
            listY.add(point.getY());
        }
        // After sorting, index 0 holds the minimum and the last index the maximum. An empty list
        // would throw on get, so only non-empty tracks reach here.
        Collections.sort(listX);
        Collections.sort(listY);
        PointValue pointValue = new PointValue();
        pointValue.setMaxX(listX.get(listX.size() - 1));
        pointValue.setMinX(listX.get(0));

        pointValue.setMaxY(listY.get(listY.size() - 1));
        pointValue.setMinY(listY.get(0));
        return pointValue;
    }


    /**
     * @param mapView
     * @return a transparent graphic overlay to contain the POI and boat trip
     */
    private GraphicsOverlay addGraphicsOverlay(MapView mapView) {
        GraphicsOverlay overlay = new GraphicsOverlay();
        mapView.getGraphicsOverlays().add(overlay);
        return overlay;
    }


    @Override
    public void onDestroyView() {
        // The map view is disposed before unbinding, because ButterKnife's unbind clears the bound
        // `mMapView` field.
        mMapView.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView has to be paused and resumed along with the fragment's lifecycle.
        mMapView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.resume();
    }

    public int getLayoutId() {
        return R.layout.fragment_map_title;
    }


    /**
     * This is the fallback when there is no track to show. It uses a fixed centre at scale
     * 72223.82, places the tiled layer in the basemap, and sets no scale limits.
     */
    private void loadMap() {
        map = new ArcGISMap();
        map.getBasemap().getBaseLayers().add(mapImageLayer);
        Viewpoint viewpoint = new Viewpoint(22.545177, 113.422060, 72223.819286);
        //将初始地图视角设置为定义地点
        map.setInitialViewpoint(viewpoint);
        mMapView.setMap(map);
        mMapView.setAttributionTextVisible(false);
    }

    /*----------获取数据-----------*/
    private void getDate(String stringExtra) {
        final HashMap<String, Object> map1 = new HashMap<>();
        // The server looks up positions by the transport number under the key "transportNo".
        map1.put("transportNo", stringExtra);
        NextObservable.getCarNumberLocation(
                "/api-web/positionAndPlayback/selectPositionByTransportNo",
                map1, new Observer<BaseEntrie<List<CarNumberLocation>>>() {
                    @Override
                    public void onError(String error) {
                        // A toast is shown first, even if the view is already gone; the map is
                        // only loaded when a view still exists.
                        ToastUtils.showShort(error);
                        // A screen already left has no map view to load into.
                        if (getView() == null) {
                            return;
                        }
                        //加载地图
                        loadMap();
                    }

                    @Override
                    public void onNext(BaseEntrie<List<CarNumberLocation>> listBaseEntrie) {
                        // Same guard as onError: a response arriving after the view was destroyed
                        // must not touch `mMapView`.
                        if (getView() == null) {
                            return;
                        }
                        // If the response is not OK, the server's message is shown and the default
                        // map is loaded instead of a track.
                        if (listBaseEntrie.isOk()) {
                            Type type = new TypeToken<List<CarNumberLocation>>() {
                            }.getType();
                            List<CarNumberLocation> data = listBaseEntrie.getData(type, true);
                            if (data != null && data.size() > 0) {
                                // getList must fill `list` before setMaps runs, because setMaps
                                // reads it for both the animation and the viewpoint.
                                locations = data;

                                //进行轨迹添加
                                getList(locations);

                                //地图设置
                                setMaps();
                            } else {
                                ToastUtils.showShort("暂无经纬度信息");
                                //加载地图
                                loadMap();
                            }
                        } else {
                            ToastUtils.showShort(listBaseEntrie.getMsg());
                            //加载地图
                            loadMap();
                        }
                    }
                });
    }

    /**
     * 获取轨迹的点列表
     */
    private List<Point> getPointList(List<Data> listBaseEntrie) {
        // The points stay in the same order as the Data entries.
        List<Point> list = new ArrayList<>();
        for (Data data : listBaseEntrie) {
            list.add(data.getPoint());
        }
        return list;
    }

    @OnClick({R.id.ll_my_notify})
    public void onClick() {

    }

    private void addBoatTrip(GraphicsOverlay graphicOverlay) {
        Polyline boatTripGeometry = getBoatTripGeometry();
        // create boat trip graphic
        SimpleLineSymbol boatTripSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, Color.rgb(128, 0, 128), 4);
        Graphic boatTripGraphic = new Graphic(boatTripGeometry, boatTripSymbol);
        graphicOverlay.getGraphics().add(boatTripGraphic);
    }

    private Polyline getBoatTripGeometry() {
        // add a polyline to represent the boat trip
        PointCollection points = new PointCollection(wgs84);
        Point point = new Point(Double.parseDouble("116.374890"), Double.parseDouble("40.066440"));
        points.add(point);
        Point point1 = new Point(Double.parseDouble("116.371086"), Double.parseDouble("40.066822"));
        points.add(point1);
        return new Polyline(points);
    }


    /*-----------------------直接获取数据轨迹-----------------------------------*/
    public void getList(List<CarNumberLocation> locations) {
        // `list` is replaced on each call. Longitude becomes x and latitude y, and a null or
        // non-numeric value throws from parseDouble without being caught.
        list = new ArrayList<>();
        for (CarNumberLocation location : locations) {
            list.add(new Data(location.getGpsTime(), new Point(Double.parseDouble(location.getLng()), Double.parseDouble(location.getLat()))));
        }
        return;
    }

    @Override
    public void onDestroy() {
        if (moveHelper != null) {
            // The animation is paused when the fragment is destroyed; it was never created when no
            // track loaded.
            moveHelper.pause();
        }
        super.onDestroy();
    }
}
