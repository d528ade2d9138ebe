/*
 * Runs a medical-waste form in two modes, chosen by isF. In inbound mode (isF false) it loads the
 * unit, packaging and shape dictionaries and lets the user fill the form. Each box is weighed
 * through BluetoothActivity after a tare choice, each result becomes one row, and the rows go to
 * the saveBatch endpoint. In outbound mode (isF true) each scanned code is checked against earlier
 * scans, looked up on the server and added as a row; every row must share the first row's waste
 * name. On outbound submit the in-quantities are copied to out-quantities and posted. The fields
 * number and isPeel carry state from the tare dialog to printCallback, which decides whether a
 * weighing adds a row or replaces one.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindArray;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.adapters.SinglePopupWindowAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.bean.WasteHospitalInBean;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.MedicalWasteModel;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WarehousingStoragePresenter;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;
import com.zz.yt.zs.solid.waste.view.SinglePopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MedicalWasteFragment extends BaseInAndOutFragment<WasteHospitalInBean> {

    /**
     * Records accepted from outbound scans. The first one fixes the waste name that later scans
     * must match, and isDetailBatchNo checks new codes against this list.
     */
    private List<WasteHospitalInBean> warehousingBeans = new ArrayList<>();
    private ChoicePopupWindow choicePopupWindow;
    @BindArray(R.array.waste_type_names)
    String[] wasteNames;
    /**
     * Display names of the three dictionaries, in server order. They are null until each load
     * succeeds.
     */
    private List<String> unitType, modelType, shapeType;
    /**
     * Full dictionary entries, which OverUtil.getValue uses to turn a chosen display name back
     * into the value stored on a row.
     */
    private List<DictionaryBean> unitTypeBeans, modelTypeBeans, shapeTypeBeans;
    /**
     * Current selection for each dictionary. A load sets it to the first name, and
     * getCustomizationBean shows these values in inbound mode.
     */
    private String unitTypeCh, modelTypeCh, shapeTypeCh;
    private List<HashMap<String, Object>> batchNoArray = new ArrayList<>();
    /**
     * Target row for the next inbound weighing: -1 adds a new row at the top, and any other value
     * replaces the row at that index.
     */
    private int number;
    /**
     * True when the tare dialog was opened from the last row to weigh a new box, false when it was
     * opened from the edit popup to re-weigh an existing row.
     */
    private boolean isPeel;
    private SinglePopupWindow singlePopupWindow;
    /**
     * Null until the first rebuild; getCustomizationBean shows an empty remark then.
     */
    private String remarkCh;

    @Override
    protected WasteHospitalInBean getTBean() {
        return new WasteHospitalInBean();
    }

    @Override
    protected void adaptation() {
        mTitle.setText(mBundle.getString("title"));
        // Outbound mode starts with no form rows; the first accepted scan fills them in
        // getJsonArray.
        if (isF) {
            mSubmit.setText("出库");
            mTitle.setTextMore(R.mipmap.scanning);
            mTitle.setOnClickMoreListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OverUtil.scanningCode(getActivity());
                }
            });
            presenter.getCompany();
        } else {
            // The inbound form is shown at once with defaults, and its picker rows stay empty
            // until the dictionary loads below rebuild it.
            informationAdapter.setData(getCustomizationBean(new WasteHospitalInBean()));
            getShapeType();
            getModelType();
            getUnitType();
        }
        // The fill-in button opens the choice popup, whose buttons popupOnclick handles before
        // anything else.
        mFillIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();

            }
        });

    }

    /**
     * 计量单位
     */
    private void getUnitType() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "unitType");
        NextObservable.getList(params, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String e) {
                ToastUtils.showShort(e);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> dataBeanBaseEntrie) {
                if (dataBeanBaseEntrie.isOk()) {
                    // Each dictionary loader rebuilds the form so the new first entry becomes the
                    // default. The three requests finish in any order, and every rebuild keeps the
                    // values already entered or chosen.
                    DataBean<DictionaryBean> DictionaryBeans = dataBeanBaseEntrie.getData(new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType(),true);
                    if (DictionaryBeans != null && DictionaryBeans.getData() != null && DictionaryBeans.getData().size() > 0) {
                        unitTypeBeans = DictionaryBeans.getData();
                        unitType = OverUtil.getStringName(unitTypeBeans);
                        unitTypeCh = unitType.get(0);
                        refreshForm();
                    } else ToastUtils.showShort("暂无规则型号！");
                } else ToastUtils.showShort(dataBeanBaseEntrie.getMsg());
            }
        });
    }

    /**
     * 包装型号
     */
    private void getModelType() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "modelType");
        NextObservable.getList(params, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String e) {
                ToastUtils.showShort(e);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> dataBeanBaseEntrie) {
                if (dataBeanBaseEntrie.isOk()) {
                    DataBean<DictionaryBean> DictionaryBeans = dataBeanBaseEntrie.getData(new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType(),true);
                    if (DictionaryBeans != null && DictionaryBeans.getData() != null && DictionaryBeans.getData().size() > 0) {
                        modelTypeBeans = DictionaryBeans.getData();
                        modelType = OverUtil.getStringName(modelTypeBeans);
                        modelTypeCh = modelType.get(0);
                        refreshForm();
                    } else ToastUtils.showShort("暂无规则型号！");
                } else ToastUtils.showShort(dataBeanBaseEntrie.getMsg());
            }
        });
    }

    /**
     * 获取形态
     */
    private void getShapeType() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "shapeType");
        NextObservable.getList(params, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String e) {
                ToastUtils.showShort(e);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> dataBeanBaseEntrie) {
                if (dataBeanBaseEntrie.isOk()) {
                    DataBean<DictionaryBean> DictionaryBeans = dataBeanBaseEntrie.getData(new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType(),true);
                    if (DictionaryBeans != null && DictionaryBeans.getData() != null && DictionaryBeans.getData().size() > 0) {
                        shapeTypeBeans = DictionaryBeans.getData();
                        shapeType = OverUtil.getStringName(shapeTypeBeans);
                        shapeTypeCh = shapeType.get(0);
                        refreshForm();
                    } else ToastUtils.showShort("暂无形态选项！");
                } else ToastUtils.showShort(dataBeanBaseEntrie.getMsg());
            }
        });
    }

    /**
     * Rebuilds the inbound form while keeping the values already entered or chosen.
     */
    private void refreshForm() {
        informationAdapter.setViewDate();
        // Only the name and in-person go through the bean; the picker rows are rebuilt from the
        // unitTypeCh, modelTypeCh and shapeTypeCh fields.
        WasteHospitalInBean oBean = new WasteHospitalInBean();
        oBean.setName(OverUtil.isStringNull(informationAdapter.getContents("医疗废物名称"), null));
        oBean.setInPerson(informationAdapter.getContents("入库人"));
        // The remark is kept in remarkCh because getCustomizationBean builds the remark row from
        // that field, not from oBean.
        remarkCh = informationAdapter.getContents("备注");
        unitTypeCh = OverUtil.isStringNull(informationAdapter.getContents("重量单位"), unitTypeCh);
        modelTypeCh = OverUtil.isStringNull(informationAdapter.getContents("包装规格"), modelTypeCh);
        shapeTypeCh = OverUtil.isStringNull(informationAdapter.getContents("形态"), shapeTypeCh);
        informationAdapter.setData(getCustomizationBean(oBean));
    }

    @Override
    protected void submit() {
        // Commits typed values first, so the checks and the out-person reads below see what the
        // user entered.
        informationAdapter.setViewDate();
        // A copy of the adapter rows, so removing the last row below does not change the list on
        // screen.
        List<WasteHospitalInBean> list = new ArrayList<>(addWeighAdapter.getData());
        if (!isF) {
            if (!checkDate()) {
                return;
            }
            // In inbound mode the last row is the one whose photo starts a new weighing, not a
            // weighed box, so it is dropped. If no rows remain, the user is asked to weigh first.
            list.remove(list.size() - 1);
            if (list.size() > 0) {
                presenter.warehousing("/api-web/wasteHospitalIn/saveBatch", GsonUtils.toJson(list));
            } else ToastUtils.showShort("请先称重");
        } else {
            if (informationAdapter.getContents("出库人").isEmpty()) {
                ToastUtils.showShort("请填写出库人!");
                return;
            }
            if (list.size() > 0) {
                // Each row leaves whole. For example, a row that came in as 1 box weighing 12.5
                // goes out as 1 box weighing 12.5, stamped with the form's out-person.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setOutPerson(informationAdapter.getContents("出库人"));
                    list.get(i).setOutNumber(list.get(i).getInNumber());
                    list.get(i).setOutWeight(list.get(i).getInWeight());
                }
                // The rows are serialized to a string and stored under jsonArray, then the map is
                // serialized again. The body is therefore an object that holds the array as a JSON
                // string.
                HashMap<String, Object> params = new HashMap<>();
                params.put("jsonArray", GsonUtils.toJson(list));
                presenter.warehousing("/api-web/wasteHospitalOut/insertBatch", GsonUtils.toJson(params));
            } else ToastUtils.showShort("请扫描二维码");
        }
    }

    /**
     * Builds the form rows in a fixed order. Outbound rows show the scanned record's values with
     * both flags false, followed by an editable, empty 出库人 row. Inbound rows take unit, shape and
     * packaging from the selection fields and end with a remark row. Type 4 rows open pickers in
     * onItemChildClick.
     */
    @Override
    protected List<InfoItemBean> getCustomizationBean(WasteHospitalInBean oBean) {
        List<InfoItemBean> list = new ArrayList<>();
        InfoItemBean infoItem;
        // In inbound mode the name defaults to 感染性废物 only while the bean has no name; outbound
        // mode shows the scanned name as it is, even when it is null.
        infoItem = new InfoItemBean("医疗废物名称", isF || oBean.getName() != null ? oBean.getName() : "感染性废物", 4, !isF, !isF);
        list.add(infoItem);
        infoItem = new InfoItemBean("重量单位", isF ? oBean.getWeightUnitCh() : unitTypeCh, 4, !isF, !isF);
        list.add(infoItem);
        infoItem = new InfoItemBean("入库人", isF || oBean.getInPerson() != null ? oBean.getInPerson() : "", 5, !isF, !isF);
        list.add(infoItem);
        infoItem = new InfoItemBean("形态", isF ? oBean.getShapeCh() : shapeTypeCh, 4, !isF, !isF);
        list.add(infoItem);
        infoItem = new InfoItemBean("包装规格", isF ? oBean.getPackageTypeCh() : modelTypeCh, 4, !isF, !isF);
        list.add(infoItem);
        if (isF) {
            infoItem = new InfoItemBean("出库人", "", 5, true, true);
            list.add(infoItem);
        } else {
            infoItem = new InfoItemBean("备注", remarkCh != null ? remarkCh : "", 5, true, false);
            list.add(infoItem);
        }
        return list;
    }

    /**
     * Receives a weighing result whose weight string is under Wight. Double.parseDouble throws if
     * that extra is missing or not numeric.
     */
    @Override
    protected void printCallback(Intent data) {
        // Inbound mode builds a fresh row from the current form. Outbound mode only sets the
        // actual weight of the row chosen in the edit popup.
        if (!isF) {
            WasteHospitalInBean wBean = new WasteHospitalInBean();
            wBean.setName(informationAdapter.getContents("医疗废物名称"));
            // Each inbound weighing counts as one box: the number unit is 箱 and the in-number is
            // 1.0.
            wBean.setNumberUnit("箱");
            wBean.setInNumber(1.0);
            wBean.setInPerson(informationAdapter.getContents("入库人"));
            // Dictionary names shown on the form are turned back into stored values through the
            // loaded beans.
            wBean.setShape(OverUtil.getValue(shapeTypeBeans, informationAdapter.getContents("形态")));
            wBean.setPackageType(OverUtil.getValue(modelTypeBeans, informationAdapter.getContents("包装规格")));
            wBean.setRemark(informationAdapter.getContents("备注"));
            wBean.setWeightUnit(OverUtil.getValue(unitTypeBeans, informationAdapter.getContents("重量单位")));
            wBean.setInWeight(Double.parseDouble(data.getStringExtra("Wight")));
            wBean.setCompanyName(LattePreference.getCustomAppProfile("CompanyName"));
            wBean.setCompanyId(LattePreference.getCustomAppProfile("companyId_One"));
            // The QrCode extra becomes the row's detail batch number; startBluetooth sent a
            // PI-prefixed code under the same key.
            wBean.setDetailBatchNo(data.getStringExtra("QrCode"));
            wBean.setWeightUnitCh(informationAdapter.getContents("重量单位"));
            // After a new weighing number is -1, so the row goes to the top. After a re-weigh
            // number is the edited row's index, and that row is replaced.
            if (number == -1) {
                addWeighAdapter.addItem(0, wBean);
            } else {
                addWeighAdapter.setItem(number, wBean);
            }
        } else {
            ((WasteHospitalInBean) addWeighAdapter.getData().get(editWeightPopipWindow.getPosition())).setActualWeight(Double.parseDouble(data.getStringExtra("Wight")));
            ToastUtils.showShort("再次称重成功!");
            addWeighAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void scanResults(String content) {
        // Codes already accepted are dropped with a toast; new ones are looked up, and the answer
        // arrives in getJsonArray.
        if (isDetailBatchNo(content)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("detailBatchNo", content);
            ((WarehousingStoragePresenter) presenter).getJsonArray("/api-web/wasteHospitalIn/selectOne", params);
        }
    }

    @Override
    protected void setEdit(TextView tv_edit) {
        // Outbound rows can be re-weighed through this button; inbound mode hides it.
        if (isF) {
            tv_edit.setText("再次称重");
        } else {
            tv_edit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(ViewGroup adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // In inbound mode, a tap on the last row's photo starts a new weighing once the
                // form checks pass. Any other row, or any row in outbound mode, opens the edit
                // popup.
                if (addWeighAdapter.getData().size() == position + 1 && !isF) {
                    informationAdapter.setViewDate();
                    if (checkDate()) {
                        isPeel = true;
                        setDialog(getActivity(), mInformation);
                    }
                } else {
                    setEditWeight(position, view);
                }
                break;
            case R.id.tv_content:
                if (((InfoItemBean) informationAdapter.getData().get(position)).getType() == 4)
                    switch (((InfoItemBean) informationAdapter.getData().get(position)).getTitle()) {
                        case "医疗废物名称":
                            // The name locks once the list holds more than one row, meaning at
                            // least one box has been weighed besides the last row, so all weighed
                            // rows keep one waste name.
                            if (addWeighAdapter != null && addWeighAdapter.getData() != null && addWeighAdapter.getData().size() > 1) {
                                ToastUtils.showShort("已经选择医疗废物名称并称重不能再次更换医疗废物名称");
                            } else
                                OverUtil.showPickerView(getContext(), -1, Arrays.asList(wasteNames), (TextView) view, "医疗废物名称选择");
                            break;
                        case "重量单位":
                            // With no loaded list, a tap only sends the request again; the picker
                            // opens on a later tap once the load has succeeded.
                            if (unitType != null && unitType.size() > 0) {
                                OverUtil.showPickerView(getContext(), -1, unitType, (TextView) view, "重量单位");
                            } else {
                                getUnitType();
                            }

                            break;
                        case "包装规格":
                            if (modelType != null && modelType.size() > 0) {
                                OverUtil.showPickerView(getContext(), -1, modelType, (TextView) view, "包装规格");
                            } else {
                                getModelType();
                            }

                            break;
                        case "形态":
                            if (shapeType != null && shapeType.size() > 0) {
                                OverUtil.showPickerView(getContext(), -1, shapeType, (TextView) view, "形态");
                            } else {
                                getShapeType();
                            }

                            break;
                    }
                break;
        }
    }

    /**
     * Checks the five required rows in turn and stops at the first empty one with its own toast.
     * Both callers run setViewDate before it.
     */
    private boolean checkDate() {
        if (informationAdapter.getContents("医疗废物名称").isEmpty()) {
            ToastUtils.showShort("请选择医疗废物名称");
            return false;
        }
        if (informationAdapter.getContents("重量单位").isEmpty()) {
            ToastUtils.showShort("请输入重量单位");
            return false;
        }
        if (informationAdapter.getContents("入库人").isEmpty()) {
            ToastUtils.showShort("请输入入库人");
            return false;
        }
        if (informationAdapter.getContents("形态").isEmpty()) {
            ToastUtils.showShort("请选择形态");
            return false;
        }
        if (informationAdapter.getContents("包装规格").isEmpty()) {
            ToastUtils.showShort("请选择包装规格");
            return false;
        }
        return true;
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected WasteHospitalInBean getOperationWarehousing(int position) {
        return null;
    }

    @Override
    public WarehousingStorageModel<WasteHospitalInBean> createModel() {
        return new MedicalWasteModel();
    }

    /**
     * Handles the lookup started by scanResults. The first accepted record fills the form and
     * becomes the adapter's list, and later records with the first record's name are inserted at
     * the top. A null record passes the name test but is then rejected by warehousingJudgment. A
     * failed or null response shows one combined not-found-or-already-out toast.
     */
    @Override
    public void getJsonArray(BaseEntrie entries) {
        if (entries != null && entries.isOk()) {
            WasteHospitalInBean healthBean = (WasteHospitalInBean) entries.getData(new TypeToken<WasteHospitalInBean>() {
            }.getType(),true);
            if (warehousingBeans != null && warehousingBeans.size() != 0) {
                if (healthBean == null || warehousingBeans.get(0).getName().equals(healthBean.getName())) {
                    if (warehousingJudgment(healthBean))
                        addWeighAdapter.addItem(0, healthBean);
                } else ToastUtils.showShort("批量出库的危废必须为同一种，请重新扫码");
            } else {
                if (warehousingJudgment(healthBean)) {
                    warehousingBeans.add(healthBean);
                    informationAdapter.setData(getCustomizationBean(healthBean));
                    addWeighAdapter.setData(warehousingBeans);
                }
            }
        } else ToastUtils.showShort("没有发现此种危废或者已经出库");
    }

    /**
     * Accepts only a non-null record whose isOut is not 1; any other record gets the already-out
     * toast.
     */
    private boolean warehousingJudgment(WasteHospitalInBean healthBean) {
        if (healthBean != null && healthBean.getIsOut() != 1) return true;
        ToastUtils.showShort("该危废已出库!");
        return false;
    }

    /**
     * Routes clicks from several popups. While the choice popup is showing it takes the click.
     * Otherwise the base class handles the click first, then tv_edit re-weighs the edit popup's
     * row and tv_delete removes it.
     */
    @Override
    public void popupOnclick(View view) {
        // The choice popup's own buttons: 继续出库 closes it, 填写联单 opens the bill form.
        if (choicePopupWindow != null && choicePopupWindow.isShowing()) {
            choicePopupWindow.dismiss();
            if (view.getId() == R.id.tv_determine) {
                startJoint();
            }
            return;
        }
        super.popupOnclick(view);
        switch (view.getId()) {
            case R.id.tv_edit:
                editWeightPopipWindow.dismiss();
                // Remembers the row so printCallback replaces it; isPeel false stops the tare
                // dialog from resetting number to -1.
                number = editWeightPopipWindow.getPosition();
                isPeel = false;
                setDialog(getActivity(), mInformation);
                break;
            case R.id.tv_delete:
                editWeightPopipWindow.dismiss();
                addWeighAdapter.removeItem(editWeightPopipWindow.getPosition());
                break;
        }
    }

    /**
     * Opens the scale screen with request code 1000. The number argument goes under type and the
     * tare option's type under peel, and the labels carry form values. Here Wight holds the unit
     * name, while printCallback reads the weight back from the same key.
     */
    private void startBluetooth(int number, int type) {
        Intent intent = new Intent(getContext(), BluetoothActivity.class);
        intent.putExtra("QrCode", "PI" + TimeT.getTimeConnect());
        intent.putExtra("type", number);
        intent.putExtra("peel", type);
        intent.putExtra("Name", "名称:" + informationAdapter.getContents("医疗废物名称"));
        intent.putExtra("TypeName", "入库人:" + informationAdapter.getContents("入库人"));
        intent.putExtra("Code", "包装规格:" + informationAdapter.getContents("包装规格"));
        intent.putExtra("Wight", informationAdapter.getContents("重量单位"));
        startActivityForResult(intent, 1000);
    }

    /*
     *扫码去重
     */
    private boolean isDetailBatchNo(String content) {
        // A linear scan over accepted records. It returns false at the first matching batch
        // number, and true when none match or the list is empty.
        if (warehousingBeans != null && warehousingBeans.size() > 0) {
            for (int i = 0; i < warehousingBeans.size(); i++) {
                if (warehousingBeans.get(i).getDetailBatchNo().equals(content)) {
                    ToastUtils.showShort("此危废已扫描！");
                    return false;
                }
            }
        }
        return true;

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled. Request 10485 uploads the returned
        // path, and request 10075, started by startJoint, closes this screen.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 10485) {
                String path = data.getStringExtra("path");
                LatteLogger.i("king", path);
                if (presenter != null)
                    presenter.upSignature("/api-web/attachment/20", path);
            } else if (requestCode == 10075) {
                getActivity().finish();
            }
        }
    }


    @Override
    public void upSignature(String back) {
        // After an upload, stamps the form's out-person on every row; nothing is submitted here.
        for (int i = 0; i < addWeighAdapter.getData().size(); i++) {
            ((WasteHospitalInBean) addWeighAdapter.getData().get(i)).setOutPerson(informationAdapter.getContents("出库人"));
        }


    }

    @Override
    public void getStorage(DataBean<OperationWarehousingBean> entries) {

    }

    @Override
    public void warehousing(String back) {
        // Both modes end the same way, returning RESULT_OK and closing the activity; only the
        // toast differs.
        if (isF) {
            ToastUtils.showShort("医废出库成功");
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            ToastUtils.showShort("医废入库成功");
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    private void showDialog() {
        // The popup is created once and reused. Its texts and listener are set again on each show,
        // and this fragment receives its clicks in popupOnclick.
        if (choicePopupWindow == null) {
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        }
        choicePopupWindow.setTitle("提示");
        choicePopupWindow.setContent("医废出库成功,请选择继续操作步骤");
        choicePopupWindow.setCancel("继续出库");
        choicePopupWindow.setDetermine("填写联单");
        choicePopupWindow.setPopupWindouOnclick(this);
        choicePopupWindow.showAtScreenBottom(mInformation);
    }

    private void startJoint() {
        // Opens JointStockFragment inside BaseProcessActivity with batchNoArray as JSON under
        // entry. Its request code 10075 makes an OK result finish this screen in onActivityResult.
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("fragmentString", JointStockFragment.class.getName());
        Bundle bundle = new Bundle();
        intent.putExtra("entry", GsonUtils.toJson(batchNoArray));
        intent.putExtra("title", "联单填写");
        intent.putExtra("OPERATE", true);
        intent.putExtras(bundle);
        ActivityUtils.startActivityForResult(getActivity(), intent, 10075);
    }

    /**
     * 设置去皮选择弹框
     */
    private void setDialog(Activity mContent, View Information) {
        // The popup and its tare options are built only once, so the options reflect the
        // preferences as they stood at the first show; only the listener is replaced each time.
        if (singlePopupWindow == null) {
            singlePopupWindow = new SinglePopupWindow(mContent, getInfoItemBeans());
        }
        singlePopupWindow.setTitle("去皮选择");
        singlePopupWindow.setDetermine("确定");
        singlePopupWindow.setPopupWindouOnclick(new IosPopupWindow.PopupWindouOnclick() {
            @Override
            public void popupOnclick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        if (singlePopupWindow != null)
                            singlePopupWindow.dismiss();
                        break;
                    case R.id.tv_determines:
                        SinglePopupWindowAdapter singlePopupWindowAdapter = singlePopupWindow.getSinglePopupWindowAdapter();
                        int type = 0;
                        boolean isChoice = false;//是否选择了去皮，防止遗漏选择
                        // The chosen option is the one flagged by isEdit. If several are flagged
                        // the last one wins, and if none is flagged a toast stops the weighing.
                        for (int i = 0; i < singlePopupWindowAdapter.getDate().size(); i++) {
                            if (((InfoItemBean) singlePopupWindowAdapter.getDate().get(i)).isEdit()) {
                                type = ((InfoItemBean) singlePopupWindowAdapter.getDate().get(i)).getType();
                                isChoice = true;
                            }
                        }
                        if (!isChoice) {
                            ToastUtils.showShort("请选择是否去皮!");
                            return;
                        }
                        // A new weighing resets number to -1 so that printCallback inserts a row.
                        // The reset can follow the launch because the result arrives later. A
                        // re-weigh keeps number from the edit popup and sends 2 in outbound mode.
                        if (isPeel) {
                            startBluetooth(1, type);
                            number = -1;
                        } else {
                            startBluetooth(isF ? 2 : 1, type);
                        }
                        if (singlePopupWindow != null)
                            singlePopupWindow.dismiss();
                        break;
                }
            }
        });
        singlePopupWindow.showAtScreenBottom(Information);
    }

    /**
     * The no-tare option (type 0) is always offered. The big-bucket (1) and small-bucket (2)
     * options are added only when OverUtil.isStringNull returns true for their stored weight
     * preference.
     */
    private List<InfoItemBean> getInfoItemBeans() {
        List<InfoItemBean> infoList = new ArrayList<>();
        InfoItemBean infoItemBean = new InfoItemBean("不去皮称重", "", 0);
        infoList.add(infoItemBean);
        if (OverUtil.isStringNull(LattePreference.getCustomAppProfile("bigBucketWeight"))) {
            infoItemBean = new InfoItemBean("大桶去皮称重", "", 1, 0, true, false);
            infoList.add(infoItemBean);
        }
        if (OverUtil.isStringNull(LattePreference.getCustomAppProfile("smallBucketWeight"))) {
            infoItemBean = new InfoItemBean("小桶去皮称重", "", 2);
            infoList.add(infoItemBean);
        }
        return infoList;
    }

}
