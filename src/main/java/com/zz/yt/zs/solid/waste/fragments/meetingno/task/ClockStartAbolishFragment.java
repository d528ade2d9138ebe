/*
 * Shows one clock-in record as a read-only form and acts on it according to the "type" argument.
 * Type 0 is a fresh clock-in: the form shows the scanned check address, the logged-in username and
 * the current time. The action button gets one GPS fix, asks for confirmation in a bottom popup,
 * then posts latitude, longitude, site id, time and user id to the save endpoint. Type 1 shows a
 * stored record and the button posts its id to the delete endpoint. Any other type hides the
 * buttons. The location callback and popupOnclick hand data over through the latitude, longitude
 * and position fields.
 */
package com.zz.yt.zs.solid.waste.fragments.meetingno.task;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.PersonnelAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.ClockBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.meetingno.task.ClockAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.LocationUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClockStartAbolishFragment extends BaseProcessFragment<PersonnelAbolishAdapter, ClockBean, InfoItemBean, PersonnelAbolishContract> implements IosPopupWindow.PopupWindouOnclick {

    /**
     * Filled by the location callback and read later when the user confirms; both stay 0.0 until a
     * fix arrives.
     */
    private double latitude;
    private double longitude;
    private String position;
    private int type;//0扫码打卡  1详情，可删除  其他仅显示详情
    /**
     * Created lazily in setDialog and reused for every later confirmation.
     */
    private ChoicePopupWindow choicePopupWindow;
    /**
     * Kept as a field so onDestroyView can stop a lookup that is still running when the view goes
     * away.
     */
    private LocationUtil mLocationUtil;

    @Override
    public void onDestroyView() {
        // Stops the location lookup and drops the reference, so no callback fires into a destroyed
        // view.
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
            mLocationUtil = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        super.initView();
        mReject.setVisibility(View.GONE);
        // type stays 0 until getData assigns it, so the button label depends on getData having run
        // first.
        if (type == 0) {
            mAdopt.setText("打卡");
        }else if (type==1){
            mAdopt.setText("删除");
        }else {
            // Any type other than 0 or 1 removes the action row, leaving the record view-only.
            setLinearLayout(View.GONE);
        }
        operation.setPadding(24, 0, 24, 0);

        // The form rows are built from mDate and type at this point, so both must already be set.
        mAdapter.setDate(setAdapterDate());
    }

    @Override
    protected void getData() {
        super.getData();
        // Bundle.getInt returns 0 when "type" is absent, so a missing argument is treated as a new
        // clock-in.
        type = mBundle.getInt("type");
    }

    @Override
    protected PersonnelAbolishAdapter getAdapter() {
        return new PersonnelAbolishAdapter(getContext(), new ArrayList<>(),mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> infoItemBeans = new ArrayList<>();
        // The first item is a section header with an empty value and kind 0; the rest use kind 1
        // and read as display-only rows.
        infoItemBeans.add(new InfoItemBean("打卡信息", "", 0));
        String address;
        // A new clock-in shows the scanned check address; a stored record shows the address saved
        // with it.
        if (type==0){
            address=mDate.getCheckAddress();
        }else {
            address=mDate.getClockAddress();
        }
        infoItemBeans.add(new InfoItemBean("监测站点", address, 1, false, false, 0, 0));
        String companyName = mDate.getCompanyName();
        infoItemBeans.add(new InfoItemBean("企业名称", companyName, 1, false, false, 0, 0));
        String username ;
        if (type==0){
            // For a new clock-in the clerk is the logged-in user from local preferences, not a
            // value from the record.
            username=LattePreference.getCustomAppProfile("username");
        }else {
            username=mDate.getClockUserName();
        }
        infoItemBeans.add(new InfoItemBean("打卡员", username, 1, false, false, 0, 0));
        String time ;
        if (type==0){
            // The time is taken once, when the form is built, and later submitted as the clock
            // time.
            time= TimeT.newTime();
        }else {
            time=mDate.getClockTime();
        }
        infoItemBeans.add(new InfoItemBean("打卡时间",time, 1, false, false, 0, 0));
        return infoItemBeans;
    }

    @Override
    protected Type getType() {
        // No response type is given; only the create and delete submissions are sent from this
        // screen.
        return null;
    }

    @Override
    protected String getUrl() {
        // Used as the save endpoint when the user confirms a clock-in.
        return "api-web/qrcodeClock/save";
    }

    @Override
    protected void noDate(boolean isF) {

    }

    @Override
    public BaseProcessModel<ClockBean, PersonnelAbolishContract> createModel() {
        return new ClockAbolishModel();
    }


    @Override
    protected void adopt(BaseProcessPresenter baseProcessPresenter) {
        // Type 0 first needs a position, so the submission waits for the location callback and the
        // popup. Other types delete at once.
        if (type == 0) {
            getLocation();
        }else {
            HashMap<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("id", mDate.getId());
            // Only the record id is sent; deletion goes to a fixed path, not to getUrl().
            baseProcessPresenter.submissionBody("api-web/qrcodeClock/delete", objectHashMap);
        }
    }

    //高德获取当前定位，并弹出打卡确认框
    private void getLocation() {
        // The local is captured by the callback so it can stop itself; the field lets
        // onDestroyView stop it too.
        LocationUtil location = new LocationUtil();
        mLocationUtil = location;
        location.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double latitudes, double longitudes, AMapLocation mapLocation) {
                // Stores the fix for popupOnclick, which builds the request after the dialog is
                // confirmed.
                position=address;
                longitude=longitudes;
                latitude=latitudes;
                String content="打卡地点:"+address+"\n经度:"+longitudes+",纬度:"+latitudes+"\n";
                setDialog("打卡",content,"确定");
                // Stopping after the first callback keeps one lookup from opening several dialogs.
                location.stopLocation();
            }
        });
        location.startLocate();//启动定位
    }

    private void setDialog(String title, String content, String determine) {
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle(title);
        choicePopupWindow.setContent(content);
        choicePopupWindow.setDetermine(determine);
        // The fragment is its own click handler; popupOnclick tells cancel and confirm apart by
        // view id.
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mRecyclerView);
    }

    @Override
    public void popupOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                //取消
                choicePopupWindow.dismiss();
                break;
            case R.id.tv_determine:
                //确定
                choicePopupWindow.dismiss();
                // Assembles the save request from the fields stored by the last location callback
                // and the shown form values.
                HashMap<String, Object> objectHashMap = new HashMap<>();
                objectHashMap.put("latitude", latitude);
                objectHashMap.put("longitude", longitude);
                objectHashMap.put("qrcodeAddressId", mDate.getId());
                // The time is the value read from the "打卡时间" row. It was set when the form was
                // built, so opening the form at 09:00 and confirming at 09:05 sends 09:00.
                objectHashMap.put("clockTime", mAdapter.getContents("打卡时间"));
                objectHashMap.put("clockUserId", LattePreference.getCustomAppProfile("userId"));
                presenter.submissionBody(getUrl(), objectHashMap);
                break;
        }
    }

    /**
     * Validates the form, shows loading, then asks the check endpoint whether this position is
     * accepted for the site before saving.
     */
    private void check() {
        mAdapter.inspect();
        showLoading();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("latitude", latitude);
        objectHashMap.put("longitude", longitude);
        objectHashMap.put("qrcodeAddressId", mDate.getId());
        // The same map is reused: on an ok check it gets the time and user id and is posted to the
        // save endpoint.
        NextObservable.submissionBody("api-web/qrcodeClock/check", objectHashMap, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String message) {
                // Loading is hidden on both error and reply so the spinner never stays up.
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<Object> baseEntrie) {
                hideLoading();
                if (baseEntrie.isOk()) {
                    objectHashMap.put("clockTime",mAdapter.getContents("打卡时间"));
                    objectHashMap.put("clockUserId", LattePreference.getCustomAppProfile("userId"));
                    presenter.submissionBody(getUrl(), objectHashMap);
                }else {
                    // A rejected check shows the server's message and sends no save request.
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }
        });
    }

}
