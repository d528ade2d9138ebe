/*
 * Drives a medical-waste transfer task form in three modes picked by the bundled "type": 0 creates
 * a task, 1 accepts or cancels an existing one, and any other value only shows it. initView and
 * setAdapterDate depend on type and dateBean, which getData reads from the bundle. Rows are built
 * from either local selections or mDate, and row clicks are dispatched by row title to pickers fed
 * by network lists of disposal units, collection points and vehicles. Picker callbacks store the
 * chosen beans in fields that adopt later reads to fill mDate and submit through the presenter.
 * Collection points depend on the chosen disposal unit, so loading disposal units chains into
 * getCollection.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer.medical;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.MultiplePopupWindowAdapter;
import com.zz.yt.zs.solid.waste.adapters.PersonnelAbolishAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CarriageVehiclePicker;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.MedicalBean;
import com.zz.yt.zs.solid.waste.bean.MedicalDealBean;
import com.zz.yt.zs.solid.waste.bean.MedicalTransferBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.meetingno.personnelmanagement.PersonnelAbolishContract;
import com.zz.yt.zs.solid.waste.mvp.impl.transfer.medical.MedicalTransferAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.tool.TimeType;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;
import com.zz.yt.zs.solid.waste.view.MultiplePopupWindow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MedicalTransferAbolishFragment extends
        BaseProcessFragment<PersonnelAbolishAdapter, MedicalTransferBean, InfoItemBean, PersonnelAbolishContract> implements OnItemObjectClick
        , IosPopupWindow.PopupWindouOnclick {

    /**
     * Multi-select popup for waste types, created lazily once in setDialog(Activity, View) and
     * then reused, so its checked items persist between openings.
     */
    private MultiplePopupWindow singlePopupWindow;

    /**
     * Mode from the bundle: 0 creates a task, 1 accepts or cancels one, and any other value shows
     * it without actions.
     */
    private int type;

    //获取医疗废物处置单位返回的数据
    private List<MedicalDealBean> medicalDealBeans;

    //选择医疗废物处置单位
    private MedicalDealBean medicalDealBean;

    //暂存点
    private CompanyDateBean dateBean;

    //收集点
    private MedicalBean medicalBean;
    //收集点列表
    private List<MedicalBean> medicalBeans;

    /**
     * Vehicles loaded by getTransportVehicles for the plate picker; stays null until a request
     * succeeds.
     */
    private List<CarriageVehiclePicker> carBeans;

    /**
     * Confirmation popup for cancelling a task, created lazily and reused on each cancel.
     */
    private ChoicePopupWindow choicePopupWindow;

    @Override
    protected void initView() {
        super.initView();
        // The reject button is hidden in every mode, so mAdopt is the only action.
        mReject.setVisibility(View.GONE);

        // Create mode submits and starts loading disposal units, which in turn loads collection
        // points for the first unit.
        if (type == 0) {
            mAdopt.setText("提交");
           getMedicalDealCompany();
        } else if (type == 1) {
            // With status "2" the button reads cancel, and adopt sends it to the confirmation
            // dialog because the label is neither submit nor accept; otherwise it reads accept and
            // vehicles are preloaded for the plate picker.
            if (mDate.getStatus().equals("2")) {
                mAdopt.setText("取消");
                mAdopt.setBackgroundResource(R.color.red);
            } else {
                mAdopt.setText("接单");
                getTransportVehicles();
            }
        } else {
            // Any other type passes View.GONE to setLinearLayout and starts no loading.
            setLinearLayout(View.GONE);
        }

        operation.setPadding(24, 0, 24, 0);
        ((PersonnelAbolishAdapter) mAdapter).setDate(setAdapterDate());
        // Row clicks reach onItemObjectClick, which switches on the row title, so titles here and
        // in setAdapterDate must match.
        mAdapter.setOnItemObjectClick(this);
    }

    @Override
    protected PersonnelAbolishAdapter getAdapter() {
        return new PersonnelAbolishAdapter(getContext(), new ArrayList<InfoItemBean>(), mRecyclerView);
    }

    @Override
    protected Type getType() {
        return null;
    }

    @Override
    protected void getData() {
        super.getData();
        // dateBean is optional; when present it fixes the collection point, the initiator and the
        // company id used on submit.
        type = mBundle.getInt("type");
        dateBean = (CompanyDateBean) mBundle.getSerializable("content");
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Later code finds rows by title through getContents and onItemObjectClick, so these
        // titles must stay in sync with those lookups.
        List<InfoItemBean> mList = new ArrayList<>();

        mList.add(new InfoItemBean("转运信息", "", View.VISIBLE));

        // Create mode starts with an empty time; other modes keep only the first ten characters of
        // the task's stored time.
        String  time = type == 0 ? "" : mDate.getTime().substring(0, 10);
        // Both boolean arguments are true only in create mode.
        mList.add(new InfoItemBean("转运时间", time, 2, type == 0, type == 0, 0, View.VISIBLE));

        String content;
        if (type == 0) {
            content = dateBean != null ? dateBean.getCompanyName() : "";
        } else {
            content = mDate.getPickupPointName();
        }
        // These booleans are true only when creating without a passed storage point, since a
        // passed dateBean already supplies the collection point and its companyId becomes the
        // pickup point id in adopt.
        mList.add(new InfoItemBean("收集点", content, 2, type == 0 && dateBean == null,  type == 0 && dateBean == null, 0, View.VISIBLE));

        if (type == 0) {
            content = medicalDealBean != null ? medicalDealBean.getDealComName() : "";
        } else {
            content = mDate.getDealComName();
        }

        // In create mode this shows the preselected first unit once getMedicalDealCompany has
        // rebuilt the rows.
        mList.add(new InfoItemBean("处置单位", content, 2, type == 0, type == 0, 0, View.VISIBLE));

        // The initiator is the passed storage point's name, or else the username stored in the app
        // profile.
        if (type == 0) {
            content = dateBean != null ? dateBean.getName() : LattePreference.getCustomAppProfile("username");
        } else {
            content = mDate.getUsername();
        }
        mList.add(new InfoItemBean("发起人", content, 1, false, false, 0, View.VISIBLE));


        // The vehicle section exists only in accept/cancel mode.
        if (type == 1) {
            // With status "2" the plate and driver come from the task and the plate row's booleans
            // are false; otherwise the plate starts blank and the driver is the current profile
            // user.
            boolean isC = mDate.getStatus().equals("2");
            mList.add(new InfoItemBean("车辆信息", "", View.VISIBLE));

            content = "";
            if (isC) {
                content = mDate.getCarNo();
            }

            mList.add(new InfoItemBean("车牌号", content, 2, !isC, !isC, 0, View.VISIBLE));

            if (isC) {
                content = mDate.getDriverName();
            } else {
                content = LattePreference.getCustomAppProfile("username");
            }

            mList.add(new InfoItemBean("司机名称", content, 1, false, false, 0, View.VISIBLE));
        }

        return mList;
    }

    @Override
    public BaseProcessModel<MedicalTransferBean, PersonnelAbolishContract> createModel() {
        return new MedicalTransferAbolishModel();
    }

    @Override
    protected void adopt(BaseProcessPresenter processPresenter) {
        super.adopt(processPresenter);
        // Branches on the label set in initView, so the label strings in both places must match.
        String content = mAdopt.getText().toString();
        switch (content) {
            case "提交":
            case "接单":
                // setViewDate runs before inspect, and nothing is submitted when inspect returns
                // false.
                mAdapter.setViewDate();
                if (!mAdapter.inspect()) return;
                // Create mode builds a fresh bean from the row contents and selected beans; the
                // pickup point is the storage point's companyId when dateBean was passed, else the
                // picked collection point.
                if (type == 0) {
                    mDate = new MedicalTransferBean();
                    mDate.setTime(mAdapter.getContents("转运时间"));
                    mDate.setPickupPointId(dateBean != null ? dateBean.getCompanyId() : medicalBean.getId());
                    mDate.setDealComId(medicalDealBean.getDealComId());
                    mDate.setUsername(mAdapter.getContents("发起人"));
                    // The company id comes from the passed storage point, else from the
                    // "companyId_One" profile value.
                    mDate.setComId(dateBean != null ? dateBean.getId() : LattePreference.getCustomAppProfile("companyId_One"));
                } else {
                    // Accepting adds only the plate read from its row to the existing task bean.
                    mDate.setCarNo(mAdapter.getContents("车牌号"));
                }
                // Type 1 posts to the accept endpoint and type 0 to getUrl; the bean is converted
                // to a map for the body.
                processPresenter.submissionBody(type == 1 ? "/api-web/tpTasks/acceptTask" : getUrl(),
                        OverUtil.javaBeanToMap(mDate));
                break;
            default:
                // Any other label, which is cancel here, only opens a confirmation; the cancel
                // request is sent from that dialog.
                setDialog("提示", "是否取消当前转运任务", "确定");
        }
    }

    @Override
    protected String getUrl() {
        return "/api-web/tpTasks/save";
    }

    @Override
    public void onItemObjectClick(View view, int i, Object o) {
        // A non-Integer tag is replaced by -1 because the disposal-unit branch casts the tag to
        // int and passes it to showPickerView.
        if (!(view.getTag() instanceof Integer))
            view.setTag(-1);
        // The clicked item object is turned into a string and matched against row titles.
        switch (o + "") {
            //选择医疗废物类型
            case "医疗废物类型":
                // The waste-type row opens the multi-select popup anchored at mTitles.
                setDialog(getActivity(), mTitles);
                break;
            //选择时间
            case "转运时间":
                OverUtil.setTime(getActivity(), (TextView) view, "请选择转运时间",
                        TimeType.YEAR_MONTH_DAY);
                break;
            //选择处置单位
            case "处置单位":
                // If units aren't loaded yet, the click requests them again instead of showing a
                // picker.
                if (medicalDealBeans != null && medicalDealBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), (int) view.getTag(), medicalDealBeans, (TextView) view, "请选择处置单位", new OnItemObjectClick() {
                        @Override
                        public void onItemObjectClick(View view, int i, Object o) {
                            // The chosen unit is stored for adopt and getCollection; changing it
                            // here doesn't reload collection points.
                            medicalDealBean = medicalDealBeans.get(i);
                        }
                    });
                }else {
                    getMedicalDealCompany();
                }
                break;
            case "车牌号":
                // The vehicle picker has no callback; adopt reads the chosen plate back from the
                // row text through getContents.
                if (carBeans != null && carBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), -1, carBeans, (TextView) view, "请选择运输车辆");
                } else {
                    getTransportVehicles();
                }
                break;
            case "收集点":
                if (medicalBeans != null && medicalBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), -1, medicalBeans, (TextView) view, "请选择收集点", new OnItemObjectClick() {
                        @Override
                        public void onItemObjectClick(View view, int i, Object o) {
                            // Index 0 is the map-choice entry getCollection inserts, so choosing
                            // it clears the row and opens CollectionFragment for request 10074
                            // with the selected unit's id; onActivityResult handles the answer.
                            if (i == 0){
                                ((TextView)view).setText("");
                                if (medicalBeans != null && medicalBeans.size() > 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), BaseProcessActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("title", "收集点选择");
                                    intent.putExtra("id",medicalDealBean.getDealComId());
                                    intent.putExtra("fragmentString", CollectionFragment.class.getName());
                                    ActivityUtils.startActivityForResult(getActivity(),intent,10074);
                                }else {
                                    getCollection();
                                }
                            }else medicalBean = medicalBeans.get(i);
                        }
                    });
                }else {
                    getCollection();
                }
                break;
        }
    }

    /**
     * 获取医疗废物处置单位
     */
    private void getMedicalDealCompany() {
        showLoading();
        NextObservable.getMedicalDealCompany(new HashMap<String, Object>(), new Observer<BaseEntrie<List<MedicalDealBean>>>() {
            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<List<MedicalDealBean>> listBaseEntrie) {
                hideLoading();
                // On success the first unit is preselected and the rows rebuilt so the unit row
                // shows it, then collection points load for that unit; an empty list only shows a
                // toast.
                if (listBaseEntrie.isOk()) {
                    medicalDealBeans = listBaseEntrie.getData(new TypeToken<List<MedicalDealBean>>() {
                    }.getType(), true);
                    if (medicalDealBeans != null && medicalDealBeans.size() > 0) {
                        medicalDealBean = medicalDealBeans.get(0);
                        ((PersonnelAbolishAdapter) mAdapter).setDate(setAdapterDate());
                        getCollection();
                    }else {
                        ToastUtils.showShort("暂无医废处置单位！");
                    }
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * 获取收集点
     */
    private void getCollection() {
        // Collection points are filtered by the unit's id, so there is nothing to request without
        // a unit.
        if (medicalDealBean == null) {
            ToastUtils.showShort("请先选择处置单位");
            return;
        }
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("comId", medicalDealBean.getDealComId());
        NextObservable.getMedical("/api-web/pickupPoint/getList",map, new Observer<BaseEntrie<List<MedicalBean>>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<List<MedicalBean>> listBaseEntrie) {
                hideLoadingDialog();
                if (listBaseEntrie.isOk()) {
                    List<MedicalBean> medicalBeans1 = listBaseEntrie.getData(new TypeToken<List<MedicalBean>>() {
                    }.getType(), true);
                    // The response list itself gets a map-choice entry at index 0, and the default
                    // point is the first real one at index 1; an empty response leaves any earlier
                    // list in place.
                    if (medicalBeans1 != null && medicalBeans1.size() > 0) {
                        medicalBeans = medicalBeans1;
                        medicalBeans.add(0,new MedicalBean("地图选择收集点"));
                        medicalBean = medicalBeans.get(1);
                    }else {
                        ToastUtils.showShort("暂无收集点！");
                    }
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * The five waste types are fixed at first creation; title, button text and listener are set
     * again on each opening.
     */
    private void setDialog(Activity activity, View view) {
        if (singlePopupWindow == null) {
            List<InfoItemBean> beans = new ArrayList<>();
            beans.add(new InfoItemBean("感染性废物", "", View.VISIBLE));
            beans.add(new InfoItemBean("损伤性废物", "", View.VISIBLE));
            beans.add(new InfoItemBean("病理性废物", "", View.VISIBLE));
            beans.add(new InfoItemBean("药物性废物", "", View.VISIBLE));
            beans.add(new InfoItemBean("化学性废物", "", View.VISIBLE));
            singlePopupWindow = new MultiplePopupWindow(activity, beans);
        }
        singlePopupWindow.setTitle("医废类型选择");
        singlePopupWindow.setDetermine("确定");
        singlePopupWindow.setPopupWindouOnclick(this);
        singlePopupWindow.showAtScreenBottom(view);
    }

    @Override
    public void popupOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (singlePopupWindow != null) {
                    singlePopupWindow.dismiss();
                }
                break;
            // Titles of the checked items are joined with commas, e.g. checking the first and
            // third gives "感染性废物,病理性废物".
            case R.id.tv_determines:
                MultiplePopupWindowAdapter multipleAdapter = singlePopupWindow.getMultipleAdapter();
                StringBuffer stringBuffer = new StringBuffer();
                boolean isT = false;
                for (int i = 0; i < multipleAdapter.getDate().size(); i++) {
                    if (multipleAdapter.getDate().get(i).isEdit()) {
                        if (isT) {
                            stringBuffer.append(",");
                        }
                        isT = true;
                        stringBuffer.append(multipleAdapter.getDate().get(i).getTitle());
                    }
                }
                // With nothing checked, a toast is shown and the popup stays open.
                if (!isT) {
                    ToastUtils.showShort("请选择医废类型!");
                    return;
                }
                // The joined types go into a new row passed to addDate at position 1.
                mAdapter.addDate(new InfoItemBean("医疗废物类型", stringBuffer.toString(), 2, type == 0, type == 0, 0, View.VISIBLE), 1);
                if (singlePopupWindow != null) {
                    singlePopupWindow.dismiss();
                }
                break;
        }
    }

    private void setDialog(String title, String content, String determine) {
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle(title);
        choicePopupWindow.setContent(content);
        choicePopupWindow.setDetermine(determine);
        // The listener is replaced on each opening; confirming posts the task id to the cancel
        // endpoint, then dismisses.
        choicePopupWindow.setPopupWindouOnclick(new IosPopupWindow.PopupWindouOnclick() {
            @Override
            public void popupOnclick(View view) {
                switch (view.getId()) {
                    case R.id.tv_determine:
                        HashMap<String, Object> mMap = new HashMap<>();
                        mMap.put("id", mDate.getId());
                        presenter.submissionBody("/api-web/tpTasks/cancelTask", mMap);
                        if (choicePopupWindow != null) {
                            choicePopupWindow.dismiss();
                        }
                        break;
                    case R.id.tv_cancel:
                        if (choicePopupWindow != null) {
                            choicePopupWindow.dismiss();
                        }
                        break;
                }
            }
        });
        choicePopupWindow.showAtScreenBottom(mTitles);
    }

    /**
     * 获取运输车辆
     */
    private void getTransportVehicles() {
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        // Requests page 0 with a page size of 100.
        map.put("currentPage", 0);
        map.put("pageSize", 100);
        NextObservable.getCarriageVehicle("api-web/vehicles/query", map, new Observer<BaseEntrie<DataBean<CarriageVehiclePicker>>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<CarriageVehiclePicker>> listBaseEntrie) {
                hideLoadingDialog();
                if (listBaseEntrie.isOk()) {
                    DataBean<CarriageVehiclePicker> dataBean = listBaseEntrie.getData(new TypeToken<DataBean<CarriageVehiclePicker>>() {
                    }.getType(), true);
                    // carBeans is replaced by the page's data list; a null or empty list only
                    // shows a toast.
                    carBeans = dataBean.getData();
                    if (carBeans == null || carBeans.size() <= 0)
                        ToastUtils.showShort("没有查询到运输车辆");
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }
        });
    }

    @Override
    protected void noDate(boolean is) {
        // Only the false case is handled, hiding the empty-state text and showing the operation
        // area; true leaves both views as they are.
        if (!is) {
            noDateText.setVisibility(View.GONE);
            operation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request 10074 is used: the returned point becomes
        // medicalBean and a collection-point row with its name is passed to addDate at position 2.
        if (resultCode == Activity.RESULT_OK && data != null){
            if (requestCode == 10074){
                medicalBean = (MedicalBean) data.getSerializableExtra("content");
                mAdapter.addDate(new InfoItemBean("收集点", medicalBean.getName(), 2, type == 0, type == 0, 0, View.VISIBLE), 2);
            }
        }
    }
}
