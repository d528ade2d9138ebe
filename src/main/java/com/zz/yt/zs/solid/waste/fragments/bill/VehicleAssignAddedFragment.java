/*
 * Shows and submits a transport assignment form as a list of adapter rows, and links it to one or
 * more electronic bills. The rows come from mDate, or stay blank when it is null, plus one row per
 * linked bill. Tapping a row goes through onChoice, which opens a picker, a time dialog or a bill
 * detail screen. Vehicle, driver and unit lists are fetched once, kept in fields and reused on
 * later taps. On save, adopt checks the rows in a fixed order, reads them back into a
 * VehicleAssignBean and posts it with the linked bill codes.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.BaseEntries;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.CheckInfoActivity;
import com.zz.yt.zs.solid.waste.adapters.AddJointMedicalAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.AssociatedBillBean;
import com.zz.yt.zs.solid.waste.bean.CarriagePeoplePicker;
import com.zz.yt.zs.solid.waste.bean.CarriageVehiclePicker;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryPicker;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.bean.VehicleAssignBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.AddJointMedicalContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.VehicleAssignAddedModel;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 填写运输分配单
 */
public class VehicleAssignAddedFragment extends BaseProcessFragment<AddJointMedicalAdapter, VehicleAssignBean, InfoItemBean, AddJointMedicalContract> implements AddJointMedicalOnClick {

    /**
     * Request code for the bill selection screen opened by onAddMedical; onActivityResult reads a
     * result only when its request code equals this value.
     */
    public static int BACK = 10701;
    /**
     * Vehicles for the vehicle picker. It stays null until getTransportVehicles returns, and each
     * later response replaces it, even with an empty list.
     */
    private List<CarriageVehiclePicker> medicalBeans;// 运输车辆集合
    /**
     * Linked bills, in the order the picker or server gave them. getInfoItemBean adds one row per
     * entry, and adopt refuses to submit while this is null or empty.
     */
    private List<AssociatedBillBean> medicalBeanList;
    /**
     * Drivers for the driver picker. A picker index is used directly as an index into this list,
     * so its order must match the labels from getMedicalPersonnel.
     */
    private List<CarriagePeoplePicker> listTransportPersonnel;
    /**
     * Unit dictionary entries. getUnit maps the unit label shown on screen to the value that is
     * submitted, and returns "" while this is still null.
     */
    private List<DictionaryPicker> unitType = null;
    /**
     * Packing dictionary entries. This is set only when getDictionaryVehicles is called with the
     * type "packingType".
     */
    private List<DictionaryPicker> packingType = null;

    @Override
    protected void initView() {
        // The base setup runs first, because mAdapter, mRecyclerView and the action views are used
        // right after it.
        super.initView();
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        // A bundle "type" other than 1, including an absent key that defaults to 1, gives the
        // read-only layout. In that case no rows are set here; they appear only once the bill
        // query below returns.
        if (mBundle.getInt("type", 1) != 1) {
            setLinearLayout(View.GONE);
        } else {
            // In edit mode the rows are filled from mDate at once, so the form shows before the
            // linked bills arrive.
            mAdapter.setDate(setAdapterDate());
            mReject.setVisibility(View.GONE);
            mAdopt.setText("保存");
            operation.setPadding(24, 0, 24, 0);
        }
        mAdapter.setAddJointMedicalOnClick(this);
        // An existing assignment loads its linked bills by transport number from getUrl(). A new
        // one (null mDate) instead preloads the vehicle and driver lists through getDate.
        if (mDate != null) {
            NextObservable.onQueryByTransportNo(getUrl(), mDate.getTransportNo(), new Observer<BaseEntrie<List<AssociatedBillBean>>>() {
                @Override
                public void onError(String err) {
                    ToastUtils.showShort(err);
                }

                @Override
                public void onNext(BaseEntrie<List<AssociatedBillBean>> listBaseEntrie) {
                    // A failed status is ignored without a message. On success the bill list is
                    // replaced and all rows are rebuilt from mDate with the new bill rows added.
                    if (listBaseEntrie.isOk()) {
                        List<AssociatedBillBean> MedicalBeanList = listBaseEntrie.getData(new TypeToken<List<AssociatedBillBean>>() {
                        }.getType(), true);
                        medicalBeanList = MedicalBeanList;
                        mAdapter.setDate(setAdapterDate());
                    }
                }
            });

        } else {
            getDate();
        }
    }

    @Override
    protected void adopt(BaseProcessPresenter basePresenter) {
        super.adopt(basePresenter);
        // setViewDate is called before any getContents read, the same order used in onAddMedical,
        // onActivityResult and the driver picker.
        mAdapter.setViewDate();
        // The checks run in this order, and the first empty field shows its toast and stops the
        // save. Bills are checked last, so the user is asked to link a bill only after every field
        // is filled.
        if (mAdapter.getContents("运输车辆").isEmpty()) {
            ToastUtils.showShort("请选择运输车辆");
            return;
        } else if (mAdapter.getContents("驾驶人员").isEmpty()) {
            ToastUtils.showShort("请选择驾驶人员");
            return;
        } else if (mAdapter.getContents("驾驶员手机号").isEmpty()) {
            ToastUtils.showShort("请输入驾驶员手机号");
            return;
        } else if (mAdapter.getContents("运输里程（公里）").isEmpty()) {
            ToastUtils.showShort("请输入运输里程");
            return;
        } else if (mAdapter.getContents("运输开始地点").isEmpty()) {
            ToastUtils.showShort("请输入运输开始地点");
            return;
        } else if (mAdapter.getContents("运输结束地点").isEmpty()) {
            ToastUtils.showShort("请输入运输结束地点");
            return;
        } else if (mAdapter.getContents("运输开始时间").isEmpty()) {
            ToastUtils.showShort("请输入运输开始时间");
            return;
        } else if (mAdapter.getContents("运输结束时间").isEmpty()) {
            ToastUtils.showShort("请输入运输结束时间");
            return;
        } else if (mAdapter.getContents("运输里程（公里）").isEmpty()) {
            ToastUtils.showShort("请输入运输里程");
            return;
        } else if (mAdapter.getContents("运输危废重量").isEmpty()) {
            ToastUtils.showShort("请输入运输危废重量");
            return;
        } else if (mAdapter.getContents("危废单位").isEmpty()) {
            ToastUtils.showShort("请选择危废单位");
            return;
        } else if (medicalBeanList == null || medicalBeanList.size() == 0) {
            ToastUtils.showShort("请关联电子联单。");
            return;
        }
        // billCodes keeps the order of medicalBeanList. For example, bills with codes A and B are
        // sent as [A, B].
        List<String> strings = new ArrayList<>();
        for (int j = 0; j < medicalBeanList.size(); j++) {
            strings.add(medicalBeanList.get(j).getBillCode());
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("billCodes", strings);
        // An empty phone argument makes getVehicleAssignBean take the phone number from its form
        // row.
        map.put("firstForm", getVehicleAssignBean(""));
        GsonUtils.toJson(map);
        basePresenter.submissionBody("/api-web/transport/updateTransport", map);
    }

    @Override
    public void onError(String throwable) {
        // After the base error handling, the action area is shown again through setLinearLayout.
        super.onError(throwable);
        setLinearLayout(View.VISIBLE);
    }

    /**
     * Copies the form rows into a new bean. The company id and id are copied from mDate when it
     * is non-null.
     */
    private VehicleAssignBean getVehicleAssignBean(String driverPhone) {
        // A fresh bean is built each time, so only the company id and id come from mDate; every
        // other field comes from the rows as they are now.
        VehicleAssignBean vehicleAssignBean = new VehicleAssignBean();
        if (mDate != null) {
            vehicleAssignBean.setCompanyId(mDate.getCompanyId());// 企业
            vehicleAssignBean.setId(mDate.getId());
        }
        vehicleAssignBean.setPlate(mAdapter.getContents("运输车辆"));
        vehicleAssignBean.setDriverName(mAdapter.getContents("驾驶人员"));
        // A non-empty argument takes precedence over the row, which lets the driver picker set a
        // phone number that cannot be typed because that row is disabled.
        if (driverPhone.isEmpty()) {
            driverPhone = mAdapter.getContents("驾驶员手机号");
        }
        vehicleAssignBean.setDriverPhone(driverPhone);
        vehicleAssignBean.setDistance(mAdapter.getContents("运输里程（公里）"));
        vehicleAssignBean.setStartPlace(mAdapter.getContents("运输开始地点"));
        vehicleAssignBean.setEndPlace(mAdapter.getContents("运输结束地点"));
        vehicleAssignBean.setStartDate(mAdapter.getContents("运输开始时间"));
        vehicleAssignBean.setEndDate(mAdapter.getContents("运输结束时间"));
        vehicleAssignBean.setTotalWeight(mAdapter.getContents("运输危废重量"));
        vehicleAssignBean.setUnitCh(mAdapter.getContents("危废单位"));
        // The display label is kept in unitCh and its dictionary value in unit. If the unit list
        // has not loaded, unit becomes "".
        vehicleAssignBean.setUnit(getUnit(mAdapter.getContents("危废单位")));

        return vehicleAssignBean;
    }

    /**
     * Does a linear search of the unit dictionary by display name and returns the value of the
     * first match. For example, an entry with name N and value V turns content N into V; no match
     * or an unloaded list gives "".
     */
    private String getUnit(String content) {
        if (unitType != null && unitType.size() > 0) {
            for (int i = 0; i < unitType.size(); i++) {
                if (unitType.get(i).getName().equals(content)) {
                    return unitType.get(i).getValue();
                }
            }
        }
        return "";
    }

    @Override
    protected AddJointMedicalAdapter getAdapter() {
        // The adapter starts with no rows; initView and later setDate calls fill it.
        return new AddJointMedicalAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Builds the rows from mDate; when mDate is null every field row is blank.
        return getInfoItemBean(mDate);
    }

    @Override
    protected Type getType() {
        // An anonymous TypeToken subclass keeps the full VehicleAssignBean type at runtime for the
        // base class.
        return new TypeToken<VehicleAssignBean>() {
        }.getType();
    }

    /**
     * Builds the rows in a fixed order from the given bean. The third argument is 0 for the two
     * header rows, 1 for the rows onChoice handles with pickers or time dialogs, 2 for text rows
     * and 10 for bill rows.
     */
    private List<InfoItemBean> getInfoItemBean(VehicleAssignBean vehicleAssignBean) {
        boolean isEmpty = vehicleAssignBean == null;
        // Editing is allowed only in type 1. The driver phone and weight rows are passed false in
        // every mode.
        boolean isEnabled = mBundle.getInt("type", 1) == 1;
        final List<InfoItemBean> list = new ArrayList<>();
        list.add(new InfoItemBean("危废运输信息", "", 0));// 标题
        list.add(new InfoItemBean("运输车辆", isEmpty ? "" : vehicleAssignBean.getPlate(), 1, isEnabled, isEnabled));
        list.add(new InfoItemBean("驾驶人员", isEmpty ? "" : vehicleAssignBean.getDriverName(), 1, isEnabled, isEnabled, "", OverUtil.getAmountType()));
        list.add(new InfoItemBean("驾驶员手机号", isEmpty ? "" : vehicleAssignBean.getDriverPhone(), 2, false, false, "", OverUtil.getAmountType()));
        list.add(new InfoItemBean("运输开始地点", isEmpty ? "" : vehicleAssignBean.getStartPlace(), 2, isEnabled, isEnabled, "", 0));
        list.add(new InfoItemBean("运输结束地点", isEmpty ? "" : vehicleAssignBean.getEndPlace(), 2, isEnabled, isEnabled, "", 0));
        list.add(new InfoItemBean("运输开始时间", isEmpty ? "" : vehicleAssignBean.getStartDate(), 1, isEnabled, isEnabled, "", OverUtil.getAmountType()));
        list.add(new InfoItemBean("运输结束时间", isEmpty ? "" : vehicleAssignBean.getEndDate(), 1, isEnabled, isEnabled, "", OverUtil.getAmountType()));
        // For a non-null bean, a null distance is shown as "0" and any other value as its string
        // form; a null bean gives "".
        list.add(new InfoItemBean("运输里程（公里）", isEmpty ? "" : vehicleAssignBean.getDistance() != null ? vehicleAssignBean.getDistance() + "" : "0", 2, isEnabled, isEnabled, "", OverUtil.getAmountType()));
        list.add(new InfoItemBean("运输危废重量", isEmpty ? "" : "" + vehicleAssignBean.getTotalWeight(), 2, false, false, "", OverUtil.getAmountType()));
        list.add(new InfoItemBean("危废单位", isEmpty ? "" : vehicleAssignBean.getUnitCh(), 1, isEnabled, isEnabled, "", 0));
        list.add(new InfoItemBean("关联电子联单", "", 0));
        // One row per linked bill, and the fifth argument is true only for the last one. For
        // example, with three bills d runs 0, 1, 2 and only d = 2 gets true.
        if (medicalBeanList != null && medicalBeanList.size() > 0) {
            for (int d = 0; d < medicalBeanList.size(); d++) {
                list.add(new InfoItemBean("关联电子联单", "", 10, false, d == medicalBeanList.size() - 1, medicalBeanList.get(d), 0));
            }
        }

        return list;
    }

    @Override
    public BaseProcessModel<VehicleAssignBean, AddJointMedicalContract> createModel() {
        // Supplies the model the base presenter uses for this form.
        return new VehicleAssignAddedModel();
    }

    @Override
    public void onAddMedical(int pos) {
        // Row input is saved first, because the result handler rebuilds every row from it.
        mAdapter.setViewDate();
        Intent intent = new Intent(getContext(), CheckInfoActivity.class);
        intent.putExtra("title", "关联电子联单选择");
        // CheckInfoActivity hosts the fragment named by its class name, and the chosen bills come
        // back through onActivityResult under the BACK request code.
        intent.putExtra("fragmentString", MedicalListElectronicFragment.class.getName());
        ActivityUtils.startActivityForResult(getActivity(), intent, BACK);
    }

    @Override
    public void onChoice(View view, int position, String content) {

        InfoItemBean date;
        // Dispatches on the label of the tapped row, so the case strings must match the labels in
        // getInfoItemBean exactly.
        switch (content) {
            case "关联电子联单":
                date = mAdapter.getDate().get(position);
                // Bill rows carry their AssociatedBillBean as the row option, which is set in
                // getInfoItemBean.
                AssociatedBillBean medicalBean = (AssociatedBillBean) date.getOption();
                String billCode = medicalBean.getBillCode();
                getJointQuery(billCode);
                break;
            case "运输车辆":
                // A cached non-empty list opens the picker at once. Otherwise the list is fetched
                // and the picker opens when the response arrives.
                if (medicalBeans != null && medicalBeans.size() > 0) {
                    showPickerView(getContext(), -1, getMedicalName(), (TextView) view, "运输车辆选择");
                } else {
                    getTransportVehicles(view);
                }
                break;
            case "驾驶人员":
                if (listTransportPersonnel != null && listTransportPersonnel.size() > 0) {
                    showPickerView(getContext(), -1, getMedicalPersonnel(), (TextView) view, "驾驶人员选择");
                } else {
                    getTransportPersonnel(view);
                }
                break;
            case "运输开始时间":
                OverUtil.setTime(getActivity(), (TextView) view, "运输开始时间");
                break;
            case "运输结束时间":
                OverUtil.setTime(getActivity(), (TextView) view, "运输结束时间");
                break;
            case "危废单位":
                if (unitType != null && unitType.size() > 0) {
                    showPickerView(getActivity(), -1, getDictionaryName("unitType"), (TextView) view, "危废单位选择");
                } else {
                    getDictionaryVehicles("unitType", (TextView) view, "危废单位选择");
                }
                break;
            default:
                // Any other label only saves the current input back into the rows.
                mAdapter.setViewDate();
                break;

        }


    }

    /**
     * Looks up one bill by code and opens its detail screen. The loading dialog is hidden on both
     * the error and success paths.
     */
    private void getJointQuery(String billCode) {
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("billCode", billCode);
        NextObservable.getJointQuery("/api-web/wasteBillAll/findByBillCode/", map, new Observer<BaseEntrie<JointQueryBean>>() {
            @Override
            public void onError(String err) {
                hideLoadingDialog();
                ToastUtils.showShort(err);

            }

            @Override
            public void onNext(BaseEntrie<JointQueryBean> listBaseEntrie) {
                hideLoadingDialog();
                if (listBaseEntrie.isOk()) {
                    JointQueryBean jointQueryBean = listBaseEntrie.getData(JointQueryBean.class, true);
                    if (jointQueryBean != null) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), JointListDetailsActivity.class);
                        intent.putExtra("title", "电子联单详情");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entry", jointQueryBean);
                        intent.putExtras(bundle);
                        // Request code 1000 is not BACK, so onActivityResult ignores whatever this
                        // screen returns.
                        ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
                    } else {
                        ToastUtils.showShort("暂无电子联单信息!");
                    }
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * Fetches page 0 with page size 100. A null view fills the cache without opening a picker,
     * which is how getDate preloads it.
     */
    private void getTransportVehicles(View view) {
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", 0);
        map.put("pageSize", 100);
        NextObservable.getCarriageVehicle("api-web/vehicles/query", map, new Observer<BaseEntrie<DataBean<CarriageVehiclePicker>>>() {
            @Override
            public void onError(String err) {
                hideLoadingDialog();
                ToastUtils.showShort(err);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<CarriageVehiclePicker>> listBaseEntrie) {
                hideLoadingDialog();
                if (listBaseEntrie.isOk()) {
                    DataBean<CarriageVehiclePicker> listCarriagePeoplePicker = listBaseEntrie.getData(new TypeToken<DataBean<CarriageVehiclePicker>>() {
                    }.getType(), true);
                    List<CarriageVehiclePicker> pickerList = listCarriagePeoplePicker.getData();
                    // The cache is replaced even when the response is empty, so the next tap
                    // fetches again, because onChoice checks for a non-empty list.
                    medicalBeans = pickerList;
                    if (view != null) {
                        if (medicalBeans != null && medicalBeans.size() > 0) {
                            showPickerView(getContext(), -1, getMedicalName(), (TextView) view, "运输车辆选择");
                        } else {
                            ToastUtils.showShort("没有查询到运输车辆");
                        }
                    }
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * Works the same way as getTransportVehicles, but for drivers, and fills
     * listTransportPersonnel.
     */
    private void getTransportPersonnel(View view) {
        showLoadingDialog(getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", 0);
        map.put("pageSize", 100);
        NextObservable.getCarriagePeople("api-web/driver/query", map, new Observer<BaseEntrie<BaseEntries<CarriagePeoplePicker>>>() {
            @Override
            public void onError(String err) {
                hideLoadingDialog();
                ToastUtils.showShort(err);
            }

            @Override
            public void onNext(BaseEntrie<BaseEntries<CarriagePeoplePicker>> listBaseEntrie) {
                hideLoadingDialog();
                if (listBaseEntrie.isOk()) {
                    BaseEntries<CarriagePeoplePicker> listCarriagePeoplePicker = listBaseEntrie.getData(new TypeToken<BaseEntries<CarriagePeoplePicker>>() {
                    }.getType(), true);
                    List<CarriagePeoplePicker> pickerList = listCarriagePeoplePicker.getData();
                    listTransportPersonnel = pickerList;
                    if (view != null) {
                        if (listTransportPersonnel != null && listTransportPersonnel.size() > 0) {
                            showPickerView(getContext(), -1, getMedicalPersonnel(), (TextView) view, "驾驶人员选择");
                        } else {
                            ToastUtils.showShort("没有查询到运输人员");
                        }
                    }
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * Returns vehicle labels in cache order; it is empty when nothing has loaded.
     */
    private List<String> getMedicalName() {
        List<String> NmeadList = new ArrayList<>();
        if (medicalBeans != null && medicalBeans.size() > 0) {
            for (int i = 0; i < medicalBeans.size(); i++) {
                NmeadList.add(medicalBeans.get(i).getPickerViewText());
            }
        }
        return NmeadList;
    }

    /**
     * Labels keep the order of listTransportPersonnel, so a picker index points to the same driver
     * in that list.
     */
    private List<String> getMedicalPersonnel() {
        List<String> list = new ArrayList<>();
        if (listTransportPersonnel != null && listTransportPersonnel.size() > 0) {
            for (int i = 0; i < listTransportPersonnel.size(); i++) {
                list.add(listTransportPersonnel.get(i).getPickerViewText());
            }
        }
        return list;
    }


    /**
     * Picker初始化
     *
     * @param opt           当前选中项，再次选中时不处理
     * @param options1Items 初始化数据
     */
    public void showPickerView(Context context, final int opt, final List<String> options1Items, final TextView tv, String title) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // opt is -1 at every call here, and a picker index is never negative, so every
                // choice is applied. The chosen index is stored as the view's tag.
                if (options1Items != null && options1Items.size() != 0) {
                    String str = options1Items.get(options1);
                    if (opt == options1) {
                        return;
                    }
                    tv.setText(str);
                    tv.setTag(options1);
                    // Choosing a driver saves the current input, then rebuilds all rows with that
                    // driver's phone number. This works only because this picker's items came from
                    // listTransportPersonnel in the same order.
                    if ("驾驶人员选择".equals(title)) {
                        mAdapter.setViewDate();
                        String phone = listTransportPersonnel.get(options1).getPhone();
                        mAdapter.setDate(getInfoItemBean(getVehicleAssignBean(phone)));
                    }
                }
            }
        }).setTitleText(title)// 标题文字
                .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK) // 设置选中项文字颜色
                .setSubCalSize(25).setTitleSize(30).setContentTextSize(25).isDialog(true).setSelectOptions(opt)// 默认选中项
                .build();

        pvOptions.setPicker(options1Items); // 一级选择器
        // The context is cast to Activity to size the dialog, so callers must pass an Activity
        // context.
        OverUtil.setWindowSize((Activity) context, pvOptions.getDialog());
        pvOptions.show(tv);
    }

    /**
     * Fetches one dictionary type and stores it in the matching cache, then opens the picker when
     * a view is given. Types other than "unitType" and "packingType" are ignored even on success.
     */
    private void getDictionaryVehicles(String type, View view, String title) {
        showLoadingDialog(getContext());
        NextObservable.getDictionary(type, new Observer<BaseEntrie<BaseEntries<DictionaryPicker>>>() {
            @Override
            public void onError(String err) {
                hideLoadingDialog();
                ToastUtils.showShort(err);
            }

            @Override
            public void onNext(BaseEntrie<BaseEntries<DictionaryPicker>> listBaseEntrie) {
                hideLoadingDialog();
                if (listBaseEntrie.isOk()) {
                    switch (type) {
                        case "unitType":
                            BaseEntries<DictionaryPicker> unitTypeList = listBaseEntrie.getData(new TypeToken<BaseEntries<DictionaryPicker>>() {
                            }.getType(), true);
                            List<DictionaryPicker> unitTypes = unitTypeList.getData();
                            unitType = unitTypes;
                            if (view != null) {
                                showPickerView(getContext(), -1, getDictionaryName(type), (TextView) view, title);
                            }
                            break;
                        case "packingType":
                            BaseEntries<DictionaryPicker> packingTypeList = listBaseEntrie.getData(new TypeToken<BaseEntries<DictionaryPicker>>() {
                            }.getType(), true);
                            List<DictionaryPicker> packingTypes = packingTypeList.getData();
                            packingType = packingTypes;
                            if (view != null) {
                                showPickerView(getContext(), -1, getDictionaryName(type), (TextView) view, title);
                            }
                            break;
                    }
                } else {
                    ToastUtils.showShort(listBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * Returns picker labels for the given dictionary type in cache order, or an empty list for an
     * unknown or unloaded type.
     */
    private List<String> getDictionaryName(String type) {
        List<String> list = new ArrayList<>();
        switch (type) {
            case "unitType":
                if (unitType != null && unitType.size() > 0) {
                    for (int i = 0; i < unitType.size(); i++) {
                        list.add(unitType.get(i).getPickerViewText());
                    }
                }
                break;
            case "packingType":
                if (packingType != null && packingType.size() > 0) {
                    for (int i = 0; i < packingType.size(); i++) {
                        list.add(packingType.get(i).getPickerViewText());
                    }
                }
                break;
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the bill picker are handled here; cancelled results and other request
        // codes leave the rows as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == BACK) {
            if (data != null) {
                SerializableMap map = (SerializableMap) data.getSerializableExtra("map");
                // The bill list is replaced as a whole by the "OPERATE" entry of the returned map,
                // with no merging with earlier choices.
                medicalBeanList = (List<AssociatedBillBean>) map.getMap().get("OPERATE");
                mAdapter.setViewDate();
                // Rows are rebuilt from the saved input with the new bill list.
                mAdapter.setDate(getInfoItemBean(getVehicleAssignBean("")));
            }
        }
    }

    @Override
    protected String getUrl() {
        // Endpoint that initView uses to load the bills linked to a transport number.
        return "api-web/wasteBillProduce/queryByTransportNo";
    }

    /**
     * Starts both list requests at the same time with a null view, so the caches fill without
     * opening any picker.
     */
    public void getDate() {
        getTransportVehicles(null);
        getTransportPersonnel(null);
    }
}
