/*
 * Shows the driver's current transport task and handles starting it, attaching or removing
 * producing hospitals, and ending it. After fetchData's request, setMenu or update stores the task
 * in mDate, and setAdapterDate rebuilds the list rows from it. Every hospital change goes through
 * putHospital, which sends the task's full hospital id list and, on success, replaces mDate's
 * hospitals and rebuilds the rows. One shared ChoicePopupWindow serves several confirmations, and
 * the type field records which action its confirm button runs. The host activity receives the
 * plate, the transport number and the end-of-task notice through OnTransportClick.
 */
package com.zz.yt.zs.solid.waste.fragments.transport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.AddHospitalAdapter;
import com.zz.yt.zs.solid.waste.adapters.CurrentTaskAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CurrentTaskBean;
import com.zz.yt.zs.solid.waste.bean.HospitalBean;
import com.zz.yt.zs.solid.waste.constants.Keys;
import com.zz.yt.zs.solid.waste.mvp.contracts.transport.CurrentTaskContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transport.CurrentTaskModel;
import com.zz.yt.zs.solid.waste.net.AssessmentUp;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.net.OnTransportClick;
import com.zz.yt.zs.solid.waste.tool.GpsUtil;
import com.zz.yt.zs.solid.waste.tool.LocationUtil;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.AddHospitalPopupWindow;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * overview:  运输中的任务
 */

public class CurrentTaskFragment
        extends BaseProcessFragment<CurrentTaskAdapter, CurrentTaskBean, InfoItemBean, CurrentTaskContract>
        implements View.OnClickListener, AssessmentUp, CurrentTaskAdapter.OnEndClick, OnItemObjectClick, IosPopupWindow.PopupWindouOnclick {

    @BindView(R.id.rl_type)
    RelativeLayout mType;                                                         //承运商类型
    @BindView(R.id.bt_start)
    Button mStart;                                                                //开始任务

    private HospitalBean hospitalBean;                                            //扫描二维码的医院
    private AddHospitalPopupWindow addHospitalPopupWindow;                        //添加医院页面
    private List<HospitalBean> hospitalBeans;                                     //所有可采集的医院
    private ChoicePopupWindow choicePopupWindow;                                  //提示弹框
    /**
     * Chooses what the shared dialog's confirm button does: 0 adds the scanned hospital, 1 ends
     * the task, 2 opens the system location settings. It must be set before each setDialog call.
     */
    private int type;                                                             //弹窗的控制
    /**
     * Empty means no end location yet. Once the location callback fills it, later end clicks for
     * the same task reuse it; ending the task clears it.
     */
    private String endPlace = "";                                                      //结束地点
    /**
     * Hospital list being built for the next putHospital call, and after a successful call it
     * becomes mDate's hospital list.
     */
    private List<HospitalBean> hospitalAdd;                                       //添加医院
    /**
     * Set in onAttach only when the host activity implements OnTransportClick, while setMenu and
     * endTask call it with no null check, so the host must implement it.
     */
    private OnTransportClick onTransportClick;                                    //运输任务的数据传递
    /**
     * Set to true by a hospital delete, and no shown code sets it back. From then on
     * setAdapterDate shows the hospital rows even when the transport type is not "1".
     */
    private boolean isHospital;
    /**
     * Holds the latest locator so onDestroyView can stop it if the fix has not arrived.
     */
    private LocationUtil mLocationUtil;
    /**
     * @return This fragment
     */
    public static CurrentTaskFragment newInstance() {
        // Arguments are an empty Bundle, so the fragment carries no starting state.
        Bundle args = new Bundle();
        CurrentTaskFragment fragment = new CurrentTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //布局的加载
    @Override
    protected Object setLayout() {
        return R.layout.currenttask_fragment;
    }

    //适配器的加载
    @Override
    protected CurrentTaskAdapter getAdapter() {
        return new CurrentTaskAdapter(getContext(), new ArrayList<InfoItemBean>());
    }

    //地址的加载
    @Override
    protected String getUrl() {
        return "/api-web/driver-app/selectIsTake";
    }

    //数据适配
    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Row types are 0 for the task header, 1 for each waste item, 2 for each hospital, 3 for
        // the add-hospital row and 4 for the end button. Example: with 2 waste items, 3 hospitals
        // and transport type "1", this builds 1 + 2 + 3 + 1 + 1 = 8 rows. Each hospital row gets
        // "3" as its title and 3 (1 header + 2 waste) as its size.
        List<InfoItemBean> infoItemBeans = new ArrayList<>();
        infoItemBeans.add(new InfoItemBean("运输信息", "", 0, true, true, mDate.getBaseInfo(), 0));
        List<CurrentTaskBean.WasteDetailBean> wasteDetail = mDate.getWasteDetail();
        if (wasteDetail != null && mDate.getWasteDetail().size() > 0) {
            for (int i = 0; i < mDate.getWasteDetail().size(); i++) {
                infoItemBeans.add(new InfoItemBean("", "", 1, true, false, mDate.getWasteDetail().get(i), mDate.getWasteDetail().size()));
            }
        }
        // Only the exact string "1" counts as a carrier-taken transport, and a null type means it
        // is not one.
        boolean isTake = mDate.getBaseInfo().getTransportType() != null && mDate.getBaseInfo().getTransportType().equals("1");
        if (isTake||isHospital) {                                                  //有运输承运商或有代表医院
            // Starts at 1 for the header row, so the hospital rows get the count of rows above
            // them.
            int size = 1;                                                          //用来记录有多少种废物了
            if (mDate.getWasteDetail() != null) {
                size = size + mDate.getWasteDetail().size();
            }
            if (mDate.getHospitalBeans() != null && mDate.getHospitalBeans().size() > 0) {
                for (int i = 0; i < mDate.getHospitalBeans().size(); i++) {
                    infoItemBeans.add(new InfoItemBean(mDate.getHospitalBeans().size()+"", "", 2, true, false, mDate.getHospitalBeans().get(i), size));
                }
            }
            // The add-hospital row is added whenever this branch runs, even when the task has no
            // hospitals yet.
            infoItemBeans.add(new InfoItemBean("", "", 3));
        }
        // The end button row is always last, even when the task has no waste items.
        infoItemBeans.add(new InfoItemBean("结束任务", "", 4));                   //结束任务
        return infoItemBeans;
    }

    @Override
    protected Type getType() {
        // The anonymous TypeToken subclass keeps the generic type so the response can be parsed
        // into a CurrentTaskBean.
        return new TypeToken<CurrentTaskBean>() {
        }.getType();
    }

    @Override
    public BaseProcessModel<CurrentTaskBean, CurrentTaskContract> createModel() {
        return new CurrentTaskModel();
    }

    @Override
    public void fetchData() {
        // Empty parameters are sent, so the endpoint picks the driver's task on its own side.
        super.fetchData();
        ((BaseProcessPresenter) presenter).onGetMenu(getUrl(),new HashMap<String, Object>());              //获取数据
        setLinearLayout(View.GONE);                                          //隐藏任务的加载情况
        mStart.setOnClickListener(this);                                           //是否开始运输任务
        // The adapter calls back into setOnEndClick and onItemObjectClick, so both listeners must
        // be set before the user can tap rows.
        mAdapter.setOnEndClick(this);
        mAdapter.setOnItemObjectClick(this);
    }

    //开始运输任务
    @Override
    public void onClick(View v) {
        //判断司机是否开启位置信息
        if (GpsUtil.isOPen(getContext())) {
            Intent intent = new Intent(getContext(), TransportInformationActivity.class);
            ActivityUtils.startActivityForResult(getActivity(),intent,10076);
        } else {
            type = 2;
            setDialog("提示","此功能需要打开GPS定位功能，是否开启GPS定位功能","确定");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnTransportClick) {
            onTransportClick = (OnTransportClick) context;
        }
    }

    @Override
    public void setMenu(BaseEntrie baseEntrie) {                            //获取数据的方法
        // Clears the empty state first, so a failed response is the only path that shows it again.
        noDate(false);
        if (baseEntrie != null && baseEntrie.isOk()) {
            mType.setVisibility(View.GONE);
            // Hides the carrier type area once a task exists, and endTask shows it again after the
            // task ends.
            mDate = (CurrentTaskBean) baseEntrie.getData(CurrentTaskBean.class, true);
            onTransportClick.notice(mDate.getBaseInfo().getPlate(),mDate.getBaseInfo().getTransportNo());
            mAdapter.setDate(setAdapterDate());
            // When the fragment has arguments whose OPERATE flag is false, the operation area is
            // hidden again after loading.
            if (mBundle != null&&!mBundle.getBoolean("OPERATE")) {
                setLinearLayout(View.GONE);                                      //隐藏操作界面
            }
        } else {
            noDate(true);
        }
    }

    @Override
    public void update(Object objects) {                                        //数据的自主添加
        // Can run before the view is bound, so mType and mAdapter are checked for null. It also
        // preloads the hospital list so a later add tap can open the picker at once.
        mDate = (CurrentTaskBean) objects;
        if (mType != null) {
            mType.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.setDate(setAdapterDate());
        }
        getHospital();
    }

    @Override
    public void setOnEndClick(int position) {

        //判断司机是否开启位置信息，获取位置
        if (GpsUtil.isOPen(getContext())) {
            if (endPlace.isEmpty()) {
                getLocation();
            } else {
                String content = "结束地点:" + endPlace + "\n结束时间:" + TimeT.newTime() + "\n";
                type = 1;
                setDialog("结束任务", content, "确定");
            }
        } else {
            type = 2;
            setDialog("提示", "此功能需要打开GPS定位功能，是否开启GPS定位功能", "确定");
        }
    }

    /**
     * 完成任务
     */
    private void endTask() {
        // Sends the task id, the cached end place and a fresh end time. On success it resets the
        // fragment to the empty state: new empty mDate, cleared endPlace, empty list, carrier type
        // area visible, host notified through endServer and dialog closed. On failure all state is
        // kept, so the user can confirm again.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mDate.getBaseInfo().getId());
        params.put("endPlace", endPlace);
        params.put("endDate", TimeT.newTime());
        showLoadingDialog(getContext());
        NextObservable.receivingOrders("/api-web/driver-app/completeTransport/", params, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String msg) {
                hideLoadingDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(BaseEntrie<Object> response) {
                hideLoadingDialog();
                if (response.isOk()) {
                    mDate = new CurrentTaskBean();
                    endPlace = "";
                    mAdapter.setDate(new ArrayList<InfoItemBean>());
                    mType.setVisibility(View.VISIBLE);
                    onTransportClick.endServer();
                    if (choicePopupWindow != null) {
                        choicePopupWindow.dismiss();
                    }
                    ToastUtils.showShort("任务已结束");
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    /**
     * 医院数据的处理
     */
    @Override
    public void onItemObjectClick(View view, int positon, Object data) {
        // View ids come from the adapter's rows, and ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.rl_add:                                                           //添加医院
                // If the hospital list has not loaded yet, this tap only starts loading it, and
                // the picker opens on a later tap once the list is cached.
                if (hospitalBeans != null && hospitalBeans.size() > 0) {
                    setHospitalPopupWindow();
                } else {                                                               //没有获取过
                    getHospital();
                }
                break;
            case R.id.rl_scanning:
                // The scan result comes back in onActivityResult with request code
                // Keys.SweepHospital.
                OverUtil.scanningCode(getActivity(),Keys.SweepHospital);
                break;
            case R.id.iv_delete:                                                       //删除医院
               isHospital = true;
                // Works on a copy of the current hospitals without the one at positon, and
                // putHospital(3) sends this remaining list. mDate keeps its old list until the
                // server confirms.
                hospitalAdd = new ArrayList<>();
                hospitalAdd.addAll(mDate.getHospitalBeans());
                hospitalAdd.remove(positon);
                putHospital(3);
                break;
        }
    }

    //添加医院的弹框显示
    private void setHospitalPopupWindow() {
        // A new popup is built each time from the cached hospital list, and popupOnclick reads the
        // user's picks back from it.
        addHospitalPopupWindow = new AddHospitalPopupWindow(getActivity(), hospitalBeans);
        addHospitalPopupWindow.setPopupWindouOnclick(this);
        addHospitalPopupWindow.showAtScreenBottom(mAdopt);
    }

    //获取医院网络加载
    private void getHospital() {
        // Caches the list only when it is non-empty, so an empty reply leaves hospitalBeans null
        // and the next add tap requests it again.
        NextObservable.getHospital("/api-web/company/queryHospitalNoSmall", new Observer<BaseEntrie<List<HospitalBean>>>() {
            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(BaseEntrie<List<HospitalBean>> response) {
                if (response.isOk()) {
                    List<HospitalBean> hospitalBeans = response.getData(new TypeToken<List<HospitalBean>>() {
                    }.getType(), true);
                    if (hospitalBeans != null && hospitalBeans.size() > 0) {
                        // The local variable hides the field, so the field is assigned through the
                        // outer class reference.
                        CurrentTaskFragment.this.hospitalBeans = hospitalBeans;
                    } else {
                        ToastUtils.showShort("暂无医院信息!");
                    }
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    @Override
    public void popupOnclick(View v) {                                                              //点击事件的处理
        // Handles clicks from both the add-hospital picker and the shared choice dialog, which is
        // why the dialog's confirm button needs the type field.
        switch (v.getId()) {
            case R.id.tv_determines:                                                                //添加医院
                hospitalAdd = new ArrayList<>();
                if (addHospitalPopupWindow != null) {
                    AddHospitalAdapter addHospitalAdapter = addHospitalPopupWindow.getAddHospitalAdapter();
                    List<HospitalBean> hospitalBeans = new ArrayList<>();
                    // The picker adapter's map is keyed by the row index as a string, and only
                    // entries holding a HospitalBean count as picked.
                    for (int i = 0; i < addHospitalAdapter.getDate().size(); i++) {
                        if (addHospitalAdapter.getMap().get(i + "") instanceof HospitalBean) {
                            hospitalBeans.add((HospitalBean) addHospitalAdapter.getMap().get(i + ""));
                        }
                    }
                    if (hospitalBeans.size() > 0) {
                        // Drops picked hospitals whose name matches one already on the task.
                        // Hospitals are matched by name, not by id.
                        if (mDate.getHospitalBeans() != null && mDate.getHospitalBeans().size() > 0) {
                            for (int j = 0; j < mDate.getHospitalBeans().size(); j++) {
                                for (int k = 0; k < hospitalBeans.size(); k++) {
                                    if (hospitalBeans.get(k).getName().equals(mDate.getHospitalBeans().get(j).getName())) {
                                        hospitalBeans.remove(k);
                                    }
                                }
                            }
                        }
                        if (hospitalBeans.size() == 0) {
                            ToastUtils.showShort("选择的医院已经在运输任务中!");
                        } else {
                            hospitalAdd.addAll(hospitalBeans);
                            putHospital(1);
                        }
                    } else {
                        ToastUtils.showShort("请最少选择一个医院!");
                    }
                }
                break;
            case R.id.tv_determine:                //确定
                switch (type) {
                    case 0:                                                 //扫描到的医院
                        hospitalAdd = new ArrayList<>();
                        // Rejects the scanned hospital when its name is already on the task, and
                        // the dialog stays open.
                        if (mDate.getHospitalBeans() != null && mDate.getHospitalBeans().size() > 0) {
                            for (int i = 0; i < mDate.getHospitalBeans().size(); i++) {
                                if (hospitalBean.getName().equals(mDate.getHospitalBeans().get(i).getName())) {
                                    ToastUtils.showShort("已经添加该医院!");
                                    return;
                                }
                            }
                        }
                        hospitalAdd.add(hospitalBean);
                        putHospital(2);
                        break;
                    case 1:                                                 //结束任务
                        endTask();
                        break;
                    case 2:                                                 //没有GPS
                        // The result of the settings screen (code 887) is not handled here, so the
                        // user has to tap start or end again after turning GPS on.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
                        if (choicePopupWindow != null) {
                            choicePopupWindow.dismiss();
                        }
                        break;

                }
                break;
            case R.id.tv_cancel:                   //取消
                // Only the choice dialog uses this cancel id, and it is non-null whenever it is
                // shown.
                choicePopupWindow.dismiss();
                break;
        }
    }
    /**
     * 在运输任务中添加医院
     * @param num  1:选择医院  2:扫描到医院  3:删除医院
     */
    private void putHospital(int num){
        // For add modes the existing hospitals are appended after the new ones, so the server
        // always gets the task's full list. Ids are joined with a trailing comma: ids 5 and 9
        // become "5,9,".
        HashMap<String,Object> params =new HashMap<>();
        params.put("id",mDate.getBaseInfo().getId());
        StringBuilder stringBuilder =new StringBuilder();
        if (num != 3) { //不是删除医院，就要添加额外的医院
            if (mDate.getHospitalBeans() != null && mDate.getHospitalBeans().size() > 0) {
                hospitalAdd.addAll(mDate.getHospitalBeans());
            }
        }

        for (int i = 0; i < hospitalAdd.size(); i++) {
            stringBuilder.append(hospitalAdd.get(i).getId());
            stringBuilder.append(",");
        }
        params.put("produceCompanyId",stringBuilder.toString());
        showLoadingDialog(getContext());
        NextObservable.putHospital("/api-web/driver-app/updateProduceCompany", params, new Observer<BaseEntrie<String>>() {
            @Override
            public void onError(String msg) {
                hideLoadingDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onNext(BaseEntrie<String> response) {
                hideLoadingDialog();
                if (response.isOk()) {
                    // Mode 1 closes the picker and mode 2 closes the choice dialog. Mode 3 opened
                    // no popup, so nothing is closed.
                    if (num == 1) {
                        if (addHospitalPopupWindow != null) {
                            addHospitalPopupWindow.dismiss();
                        }
                    } else if (num == 2) {
                        if (choicePopupWindow != null) {
                            choicePopupWindow.dismiss();
                        }
                    }
                    // The local list is replaced only after the server accepts the change, and
                    // hospitalAdd then holds new hospitals first, then the old ones.
                    mDate.setHospitalBeans(hospitalAdd);
                    mAdapter.setDate(setAdapterDate());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored for every request code.
        if (resultCode==Activity.RESULT_OK && data!=null){
            // Keys.SweepHospital is the scan started from the scanning row, and Keys.HANDOVER reloads
            // the current task.
            if (requestCode==Keys.SweepHospital){
                scanResults(data.getStringExtra("codedContent"));}else if (Keys.HANDOVER==requestCode){  //重新获取数据
                ((BaseProcessPresenter) presenter).onGetMenu(getUrl(),new HashMap<String, Object>());
            }
        }
    }

    //扫描返回的结果进行处理
    private void scanResults(String result) {
        // If the scan text does not parse as JSON, the exception is ignored and the empty map
        // stays, so it is reported as a wrong code below. The null check covers a parse that
        // returns null.
        HashMap<String, Object> map = new HashMap<>();
        try {
            map = GsonUtils.fromJson(result, HashMap.class);
        } catch (Exception e) {
        }
        if (map != null) {
            if (map.get("companyId") != null) {
                showLoadingDialog(getActivity());
                // The scanned companyId value is appended to the path as it is, and the hospital
                // found is shown in the dialog in type 0 for the user to confirm.
                NextObservable.getSingleHospital("/api-web/company/scanHospital/" + map.get("companyId"), new Observer<BaseEntrie<HospitalBean>>() {
                    @Override
                    public void onError(String msg) {
                        hideLoadingDialog();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNext(BaseEntrie<HospitalBean> response) {
                        hideLoadingDialog();
                        if (response.isOk()) {
                            HospitalBean hospitalBean = response.getData(HospitalBean.class, true);
                            if (hospitalBean != null) {
                                CurrentTaskFragment.this.hospitalBean = hospitalBean;
                                String content = "医院名称:" + CurrentTaskFragment.this.hospitalBean.getName() +
                                        "\n详细地址:" + CurrentTaskFragment.this.hospitalBean.getDetailAddress() + "\n";
                                type = 0;
                                setDialog("医院信息", content, "添加");
                            } else {
                                ToastUtils.showShort("暂无该医院信息!");
                            }
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }
                });
            } else {
                ToastUtils.showShort("请扫描正确的二维码");
            }
        } else {
            ToastUtils.showShort("请扫描正确的二维码");
        }
    }

    //弹框显示
    private void setDialog(String title, String content, String determine) {
        // Built once and reused, so each call only replaces title, text, button label and listener
        // before showing it above the start button.
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle(title);
        choicePopupWindow.setContent(content);
        choicePopupWindow.setDetermine(determine);
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mStart);
    }

    //获取位置
    private void getLocation() {
        // Each call builds a new locator, and the callback stops it after the first address, so
        // one end tap yields one dialog.
        LocationUtil locationUtil = new LocationUtil();
        mLocationUtil = locationUtil;
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String address, double lat, double lgt, AMapLocation location) {
                // Caches the address so later end taps for this task skip locating, and endTask
                // sends it.
                endPlace = address;
                String content = "结束地点:" + endPlace + "\n结束时间:" + TimeT.newTime() + "\n";
                type = 1;
                setDialog("结束任务", content, "确定");
                locationUtil.stopLocation();
            }
        });
        locationUtil.startLocate();
    }

    @Override
    public void onDestroyView() {
        // Stops a locator still waiting for a fix, so its callback cannot show a dialog after the
        // view is gone.
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
            mLocationUtil = null;
        }
        super.onDestroyView();
    }

}
