/*
 * Runs the transport screen: an AMap map with a location dot and a tap-placed marker, under a
 * ViewPager bottom sheet holding three task pages with badge tabs. onBindView sets up the map,
 * then initView starts a one-shot location fix whose result is cached in latLng and later needed
 * by the scan flow. A scanned code comes back through onActivityResult and is parsed as JSON into
 * map. It then leads either to a bill lookup plus a confirm upload, or to a company lookup that
 * opens a new handover page. notice and endServer bind and unbind a location-reporting service for
 * a plate and transport number, and other page results are forwarded to the fragment at the
 * tracked position.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import biz.laenger.android.vpbs.BottomSheetUtils;
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.mvp.BaseMvpActivity;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.CurrentTaskBean;
import com.zz.yt.zs.solid.waste.constants.Keys;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.fragments.handover.HandoverFragment;
import com.zz.yt.zs.solid.waste.fragments.handover.HandoverListFragment;
import com.zz.yt.zs.solid.waste.fragments.transfer.medical.TransportTaskTabActivity;
import com.zz.yt.zs.solid.waste.fragments.transport.factory.GetIntoFragment;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.TransportContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transport.TransportModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.transport.TransportPresenter;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnTransportClick;
import com.zz.yt.zs.solid.waste.server.MapLocationService;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;
import com.zz.yt.zs.solid.waste.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is itself the listener for map taps, location fixes, transport notices and popup
 * clicks, so each of those callbacks below lands on this one instance and shares its fields.
 */
public class TransportActivity extends BaseMvpActivity<TransportModel, TransportContract.View, TransportPresenter> implements TransportContract.View, AMap.OnMapClickListener, AMap.OnMyLocationChangeListener, AMapLocationListener, OnTransportClick, IosPopupWindow.PopupWindouOnclick {
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;
    @BindView(R.id.iv_location)
    ImageView mLocation;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.id_view_pager)
    protected ViewPager mViewPager;
    @BindView(R.id.id_tab_layout)
    protected TabLayout mTabLayout;
    @BindView(R.id.iv_personal)
    protected ImageView mPersonal;
    @BindView(R.id.iv_menu)
    protected ImageView menu;
    /**
     * Built in inDate after setInitView has filled the lists, because the adapter reads
     * mFragmentList directly for its count and pages.
     */
    protected TabFragmentAdapter mPagerAdapter;
    /**
     * This list and the next two are parallel: index i in titles, fragments and badge counts
     * refers to the same tab, so all three must keep the same size and order.
     */
    protected List<String> mPageTitleList = new ArrayList<>();
    protected List<Fragment> mFragmentList = new ArrayList<>();
    protected List<Integer> mBadgeCountList = new ArrayList<>();
    private ViewPagerBottomSheetBehavior<RelativeLayout> behavior;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Index of the last selected page whose isTitle entry is true; it starts at 0 and decides
     * which fragment receives forwarded activity results.
     */
    protected int position;
    /**
     * Last successful location fix, null until the first one arrives; the recenter button, the
     * scan menu entry and returnWaste all depend on it.
     */
    private LatLng latLng;
    /**
     * The single marker placed by a map tap; each new tap removes it before adding a fresh one.
     */
    private Marker marker;
    private MyLocationStyle myLocationStyle;
    /**
     * Car number from the latest startServer call, passed to the handover page as "Code"; it stays
     * null if no service was started.
     */
    private String plate;
    private ChoicePopupWindow choicePopupWindow;
    /**
     * Per-page flag: when an entry is false, selecting that page leaves position unchanged.
     */
    private List<Boolean> isTitle = new ArrayList<>();
    protected List<String> moreTitle = new ArrayList<>();
    private MenuPopupWindow menuPopupWindow;
    private boolean isRefresh = false;
    /**
     * Parsed scan payload, kept after scanResults so the confirm button in the bill popup can send
     * the same fields plus coordinates in returnWaste.
     */
    private HashMap<String, Object> map;
    /**
     * Set true in onServiceConnected and false on disconnect or unbind; endServer does nothing
     * while it is false.
     */
    private boolean isBind = false;
    /**
     * Maximum gap in milliseconds between two back presses for the second one to exit.
     */
    private static final int KEYCODE_TIME = 2000;
    /**
     * The current service connection, or null when none is bound; unbind relies on this null check
     * to avoid unbinding twice.
     */
    private ServiceConnection conn;
    private MapLocationService mapLocationService = null;
    private long mExitTime = 0;

    @Override
    protected Object setLayout() {
        return R.layout.transport_fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // ButterKnife.bind must run first, because every @BindView field used below is null until
        // then.
        ButterKnife.bind(this);
        // The MapView gets the saved bundle here, before initView asks it for its map.
        mMapView.onCreate(savedInstanceState);
        setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
        // From API 21 the content is laid out behind the status and navigation bars, so the map
        // fills the screen under the transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        initView();
    }

    private void initView() {
        // The map object is fetched only once and reused by every later call.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The blue-dot style is applied before the separate one-shot location client starts, and
        // both run before the listeners are attached.
        setLocation();
        setSelfLocation();
        aMap.setOnMapClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
        // Tapping a marker toggles its info window; returning true marks the click as handled, so
        // the map's own default marker handling is skipped.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!marker.isInfoWindowShown()) {
                    marker.showInfoWindow();
                } else {
                    marker.hideInfoWindow();
                }
                return true;
            }
        });

        mLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the first successful fix sets latLng, the recenter button does nothing.
                if (null != latLng) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                }
            }
        });

        inDate();

        mPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the generic host activity, which is told by class name which fragment to
                // show, here the personal page.
                Intent intent = new Intent();
                intent.setClass(TransportActivity.this, BaseProcessActivity.class);
                intent.putExtra("title", "个人中心");
                intent.putExtra("type", "2");
                intent.putExtra("fragmentString", TransportPersonalFragment.class.getName());
                ActivityUtils.startActivity(intent);
            }
        });

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void inDate() {
        // 设置主要的CoordinatorLayout和Viewpager
        BottomSheetUtils.setupViewPager(mViewPager);

        // 分配主要的CoordinatorLayout给行为，并添加回调。
        behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);

        // A hidden state is switched straight back to collapsed, so the sheet can be dragged down
        // but never swiped away.
        behavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // The five lists are filled before the tab visibility check and before the adapter is
        // built, since both read them.
        setInitView(mPageTitleList, mFragmentList, mBadgeCountList, moreTitle, isTitle);
        // The tab bar shows only when there is more than one page; with the three pages added in
        // setInitView it is visible.
        if (mPageTitleList.size() > 1) {
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.GONE);
        }
        // 绑定好数据
        mPagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With every isTitle entry true, position follows each page change; for example,
                // selecting page 2 sets position to 2.
                if (isTitle.get(position)) {
                    TransportActivity.this.position = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Replaces the default tabs with custom views carrying titles and badges.
        updateLabel();
    }

    private void setLocation() {
        myLocationStyle = new MyLocationStyle();
        // Besides the style and interval, the accuracy circle is given fully transparent stroke
        // and fill colours, so only the dot itself is drawn.
        myLocationStyle.myLocationType(2);//设置定位蓝点的Style
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * 设置自身位置
     * 初始化定位
     */
    private void setSelfLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位，定位间隔单位毫秒
        mLocationOption.setOnceLocation(true);
        // Because a single fix is requested, the scan menu entry restarts this client when latLng
        // is still null, in order to try again.
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(String throwable) {
    }

    /**
     * 对单击地图事件回调
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Keeps at most one tapped marker on the map.
        if (null != marker) {
            marker.remove();
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        marker = aMap.addMarker(markerOption);
        LatLonPoint mLatLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    @Override
    public void onMyLocationChange(Location location) {
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation alocationinfo) {
        // Only error code 0 updates latLng; a failure is logged and latLng keeps its previous
        // value, which is still null if no fix has ever succeeded.
        if (null != alocationinfo) {
            //errCode等于0代表定位成功，其他的为定位失败
            if (alocationinfo.getErrorCode() == 0) {
                latLng = new LatLng(alocationinfo.getLatitude(), alocationinfo.getLongitude());
            } else {
                Log.e("TransportLog", "定位失败" + alocationinfo.getErrorCode() + ":" + alocationinfo.getErrorInfo());
            }
        }
    }

    /**
     * Adds three entries to each list in the same order: current task at index 0, not-started
     * tasks at 1, records at 2. endServer and onActivityResult cast fragments by these indexes.
     */
    private void setInitView(List<String> mPageTitleList, List<Fragment> mFragmentList, List<Integer> mBadgeCountList, List<String> moreTitle, List<Boolean> isTitle) {
        // 初始化页面标题和对应的子页面
        mPageTitleList.add("当前任务");
        mPageTitleList.add("未开始任务");
        mPageTitleList.add("运输记录");

        mFragmentList.add(CurrentTaskFragment.newInstance());
        mFragmentList.add(TransportAgencyFragment.newInstance());
        mFragmentList.add(TransportationRecordFragment.newInstance());

        // 初始化页面标题的小红点
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);
        mBadgeCountList.add(0);

        //初始化标题更多内容
        moreTitle.add("");
        moreTitle.add("");
        moreTitle.add("");

        //判断是否切换标题
        isTitle.add(true);
        isTitle.add(true);
        isTitle.add(true);

        // A limit of 3 is at least the page count minus one, so all three fragments stay alive
        // while paging between them.
        mViewPager.setOffscreenPageLimit(3);
    }

    protected void updateLabel() {
        // setupWithViewPager rebuilds the tabs from the adapter, dropping custom views, so each
        // tab's custom view is set again afterwards.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // The badge list is read by tab index, so it needs at least as many entries as
                // there are tabs.
                tab.setCustomView(mPagerAdapter.getTabItemView(i, this, mBadgeCountList.get(i)));
            }
        }
    }

    @Override
    public void notice(String carNumber, String transportNo) {
        // Starts or restarts the location service with the given car and transport number.
        startServer(carNumber, transportNo);
    }

    @Override
    public void endServer() {
        // Only while bound: the record page (index 2) is notified with an empty payload through a
        // StartTransport, then the connection is released and cleared.
        if (isBind) {
            StartTransport transport = new StartTransport();
            transport.add((TransportationRecordFragment) mFragmentList.get(2));
            transport.notify("");
            unbindService(conn);
            conn = null;
            isBind = false;
        }
    }

    @Override
    public void news(int id, int number) {
        // id is a tab index. For example, news(1, 3) sets the second badge to 3 and rebuilds every
        // tab, so "3" appears on that tab.
        mBadgeCountList.set(id, number);
        updateLabel();
    }

    /**
     * Reads the outer lists, so any change to mFragmentList alters what the pager shows.
     */
    protected class TabFragmentAdapter extends FragmentPagerAdapter {
        private TabFragmentAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only when the list is empty, but getCount is then 0 and the pager asks
            // for no items.
            return mFragmentList.size() == 0 ? null : mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public View getTabItemView(int position, Context context, int count) {
            return getTabLayout(position, context, count);
        }
    }

    protected View getTabLayout(int position, Context context, int count) {
        // Inflates a fresh tab view with no parent on each call; updateLabel calls it for every
        // tab on every badge change.
        View inflate = LayoutInflater.from(context).inflate(R.layout.base_tab_layout, null);
        TextView viewById = (TextView) inflate.findViewById(R.id.id_text_mess);
        TextView viewById1 = (TextView) inflate.findViewById(R.id.id_text_count);
        // id_text_mess holds the badge count and id_text_count holds the title. A count of 0 hides
        // the badge, and a count of 5 shows "5".
        viewById.setText(count + "");
        if (count == 0) {
            viewById.setVisibility(View.GONE);
        } else {
            viewById.setVisibility(View.VISIBLE);
        }
        viewById1.setText(mPageTitleList.get(position));
        return inflate;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent stops here and is not forwarded to any fragment.
        if (null == data) {
            return;
        }
        // The current-task page opens and pages 0 and 1 get the returned entry. If it carries base
        // info, the location service is started for its plate and transport number, and the result
        // is then forwarded to the page at position.
        if (resultCode == RESULT_OK && requestCode == 10076) {// 返回当前任务
            CurrentTaskBean entry = (CurrentTaskBean) data.getSerializableExtra("entry");
            mViewPager.setCurrentItem(0);
            StartTransport transport = new StartTransport();
            transport.add((CurrentTaskFragment) mFragmentList.get(0));
            transport.add((TransportAgencyFragment) mFragmentList.get(1));
            transport.notify(entry);
            if (entry != null) {
                if (entry.getBaseInfo() != null) {
                    startServer(entry.getBaseInfo().getPlate(), entry.getBaseInfo().getTransportNo());
                }
            }
            mFragmentList.get(position).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == BaseInAndOutFragment.REQUEST_CODE_SCAN) {
            scanResults(data.getStringExtra("codedContent"));//扫码
        } else if (resultCode == RESULT_OK && requestCode == Keys.HANDOVER) {
            // Keys.HANDOVER is the request code used by handover() when it opens the new handover page.
            mFragmentList.get(position).onActivityResult(Keys.HANDOVER, resultCode, data);
        } else if (mFragmentList != null && mFragmentList.get(position) != null) {
            mFragmentList.get(position).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 扫码
     */
    private void scanResults(String json) {
        // Any parse failure leaves map null, which shows the same wrong-code toast as an
        // unrecognised payload.
        try {
            map = GsonUtils.fromJson(json, HashMap.class);
        } catch (Exception e) {
            map = null;
        }
        if (null != map) {
            // billCode is checked before companyId. For example, a payload with both keys runs
            // only the bill lookup, and one with only companyId starts a handover.
            if (null != map.get("billCode")) {
                showLoading();
                NextObservable.getBillCodeDate("/api-web/wasteBillAll/scanInfo/" + map.get("billCode"), new Observer<BaseEntrie<Object>>() {
                    @Override
                    public void onError(String error) {
                        hideLoading();
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void onNext(BaseEntrie<Object> entry) {
                        hideLoading();
                        if (entry.isOk()) {
                            // The returned data is shown as text in the bill popup; map stays set
                            // so that popup's confirm can post it.
                            Object date = entry.getData(Object.class, true);
                            if (date != null) {
                                setDialog(date + "");
                            } else {
                                ToastUtils.showShort("查询失败!");
                            }
                        } else {
                            ToastUtils.showShort(entry.getMsg());
                        }
                    }
                });
            } else if (null != map.get("companyId")) {
                handover(map.get("companyId"));
            } else {
                ToastUtils.showShort("请扫描正确的二维码");
            }
        } else {
            ToastUtils.showShort("请扫描正确的二维码");
        }
    }

    /**
     * One popup instance is reused. Its listener is this activity, so its cancel and confirm
     * buttons arrive in popupOnclick.
     */
    private void setDialog(String billCode) {
        if (null == choicePopupWindow) {
            choicePopupWindow = new ChoicePopupWindow(this, "");
        }
        choicePopupWindow.setTitle("联单信息");
        choicePopupWindow.setContent(billCode);
        choicePopupWindow.setDetermine("确定");
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mLocation);
    }

    @Override
    public void popupOnclick(View view) {
        // One handler serves both popups, dispatched by view id: tv_cancel and tv_determine come
        // from the bill popup, the ll_ ids from the menu popup.
        switch (view.getId()) {
            case R.id.tv_cancel:
                choicePopupWindow.dismiss();
                break;
            case R.id.tv_determine://签收
                choicePopupWindow.dismiss();
                returnWaste();
                break;
            case R.id.ll_medicalTransfer://转运任务
                menuPopupWindow.dismiss();
                Intent intent = new Intent(this, TransportTaskTabActivity.class);
                intent.putExtra("title", "转运任务");
                ActivityUtils.startActivity(intent);
                break;
            case R.id.ll_factory://入场管理
                menuPopupWindow.dismiss();
                Intent mIntent = new Intent(this, BaseProcessActivity.class);
                mIntent.putExtra("title", "入场管理");
                mIntent.putExtra("fragmentString", GetIntoFragment.class.getName());
                ActivityUtils.startActivity(mIntent);
                break;
            case R.id.ll_handover://小医院交接记录
                menuPopupWindow.dismiss();
                Intent hIntent = new Intent(this, BaseProcessActivity.class);
                hIntent.putExtra("title", "小医院交接记录");
                hIntent.putExtra("OPERATE", false);
                hIntent.putExtra("fragmentString", HandoverListFragment.class.getName());
                ActivityUtils.startActivity(hIntent);
                break;
            case R.id.ll_scanning://交接扫描
                menuPopupWindow.dismiss();
                // Scanning opens only once a location is known, because the later confirm sends
                // coordinates. Otherwise the one-shot location is restarted and the user is asked
                // to wait.
                if (latLng != null) {
                    OverUtil.scanningCode(this);
                } else {
                    if (null != mlocationClient) {
                        mlocationClient.startLocation();
                    }
                    ToastUtils.showShort("正在定位中...");
                }
                break;
        }
    }

    private void returnWaste() {
        // The coordinates are written into the scanned payload itself, so a second confirm resends
        // the same fields with the latest position.
        map.put("lng", latLng.longitude);//经度
        map.put("lat", latLng.latitude);//纬度
        showLoading();
        Log.e("扫码：", GsonUtils.toJson(map));
        NextObservable.getBillCodeScan("/api-web/driver-app/scan", map, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<Object> entry) {
                hideLoading();
                if (entry.isOk()) {
                    ToastUtils.showShort("司机确认成功!");
                } else {
                    ToastUtils.showShort(entry.getMsg());
                }
            }
        });
    }

    /**
     * 绑定定位服务
     */
    private void startServer(String carNumber, String transportNo) {
        // The plate is stored for later handovers, and any earlier connection is released first,
        // so at most one binding exists at a time.
        plate = carNumber;
        unbind();
        conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                isBind = false;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                isBind = true;
                // The cast assumes the service returns its MyBinder from the same process, so the
                // service instance can be called directly.
                MapLocationService.MyBinder binder1 = (MapLocationService.MyBinder) binder;
                mapLocationService = binder1.getService();
                if (null != mapLocationService) {
                    mapLocationService.location(true, "15000", carNumber, transportNo);
                }
            }
        };
        Intent intent = new Intent();
        intent.setAction("org.allin.android.bindService");
        // Setting the package makes the implicit action intent explicit to this app, which
        // bindService requires from API 21.
        intent.setPackage("com.zz.yt.zs.solid.waste");
        bindService(intent, conn, BIND_AUTO_CREATE);// 用于绑定service
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle call forwarded by hand; onResume, onPause,
        // onSaveInstanceState and onDestroy all pass through here.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /** Unbinds the latest connection, if any. */
    private void unbind() {
        // Clearing conn and isBind here means a later endServer finds nothing bound and does
        // nothing.
        if (conn != null) {
            unbindService(conn);
            conn = null;
            isBind = false;
        }
    }

    @Override
    protected void onDestroy() {
        // The service is unbound before the location client is stopped and destroyed, and the map
        // is released last, just before the superclass teardown.
        unbind();
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public TransportModel createModel() {
        return null;
    }

    @Override
    public TransportContract.View createView() {
        return null;
    }

    @Override
    public TransportPresenter createPresenter() {
        return null;
    }

    private void showDialog() {
        // The menu popup is created once and then shown below the menu icon; its item clicks go to
        // popupOnclick.
        if (null == menuPopupWindow) {
            menuPopupWindow = new MenuPopupWindow(this, "");
        }
        menuPopupWindow.setPopupWindouOnclick(this);
        menuPopupWindow.showAtDropDown(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 10000 ms shows the toast and stores 10000. A press at 11500
            // ms is 1500 ms later and exits, while one at 12500 ms is 2500 ms later and shows the
            // toast again.
            if (System.currentTimeMillis() - mExitTime > KEYCODE_TIME) {
                ToastUtils.showShort("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // The back key is always consumed here, so the default handling never finishes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取小医院交接数据
     *
     * @param object 二维码扫码获取交接数据
     */
    private void handover(Object object) {
        // Looks up the scanned company id; on success it opens the new handover page with the
        // returned data, the last stored plate and the id as text.
        showLoading();
        NextObservable.getCompanyDate("/api-web/hospitalTransferRecord/scan/" + object, new HashMap<>(), new Observer<BaseEntrie<CompanyDateBean>>() {
            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<CompanyDateBean> entry) {
                hideLoading();
                if (entry.isOk()) {
                    CompanyDateBean date = entry.getData(CompanyDateBean.class, true);
                    if (date != null) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(TransportActivity.this, BaseProcessActivity.class);
                        mIntent.putExtra("type", 0);
                        mIntent.putExtra("title", "新增小医院交接");
                        mIntent.putExtra("TITLE_BOOLEAN", false);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entry", date);
                        bundle.putString("Code", plate);
                        bundle.putString("companyId", object + "");
                        mIntent.putExtras(bundle);
                        mIntent.putExtra("fragmentString", HandoverFragment.class.getName());
                        // The result comes back through the Keys.HANDOVER branch of onActivityResult and
                        // goes to the current page.
                        ActivityUtils.startActivityForResult(TransportActivity.this, mIntent, Keys.HANDOVER);
                    } else {
                        ToastUtils.showShort("查询失败!");
                    }
                } else {
                    ToastUtils.showShort(entry.getMsg());
                }
            }
        });
    }

}
