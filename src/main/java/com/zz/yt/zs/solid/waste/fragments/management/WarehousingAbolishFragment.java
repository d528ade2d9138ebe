/*
 * Drives one screen that either records inbound hazardous waste by weighing (isF false) or ships
 * out waste that already has a label by scanning its batch code (isF true). In inbound mode,
 * adaptation loads the waste records and the unit and packing dictionaries, and
 * getCustomizationBean fills the form from them. Each Bluetooth weighing returns through
 * printCallback, which adds a copied record to addWeighAdapter. In outbound mode, each scan goes
 * through scanResults to the detail query, and getJsonArray accepts only items that are not yet
 * out and have the same name as the first. A manifest is picked through onAddMedical, getCompany
 * and onActivityResult, and submit validates the form and posts addWeighAdapter's items in one
 * batch.
 */
package com.zz.yt.zs.solid.waste.fragments.management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.fragments.bill.AddJointMedicalFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteChoiceFragment;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingModel;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WarehousingStoragePresenter;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 危废入库与出库：isF 为 true 时扫码出库，否则称重入库
 */
public class WarehousingAbolishFragment extends BaseInAndOutFragment<OperationWarehousingBean> implements AddJointMedicalOnClick {

    /**
     * Manifest chosen on the selection screen. It stays null until onActivityResult sets it; once
     * set, it adds a manifest row to the outbound form and its produce id to the submitted
     * payload.
     */
    protected JointQueryBean jointQueryBean;
    /**
     * Inbound: all waste records from the storage query, in the same order as the name picker
     * built by getName. Outbound: starts empty and receives the first scanned item, whose name
     * later scans must match and whose batch numbers isDetailBatchNo checks for repeats.
     */
    private List<OperationWarehousingBean> warehousingBeans = new ArrayList<>();
    /**
     * Target of the next weighing result. -1 means add a new row at the top of addWeighAdapter;
     * any other value is the index of the row to replace.
     */
    private int number;
    /**
     * Display labels from the "packingType" dictionary, in the same order as packingTypeBeans;
     * packingTypeCh holds the first one as the default.
     */
    private List<String> packingType;
    private List<DictionaryBean> packingTypeBeans;
    private String packingTypeCh;
    /**
     * Display labels from the "unitType" dictionary, in the same order as unitTypeBeans;
     * unitTypeCh holds the first one as the default weight unit until the user picks another.
     */
    private List<String> unitType;
    private List<DictionaryBean> unitTypeBeans;
    private String unitTypeCh;

    @Override
    protected OperationWarehousingBean getTBean() {
        return new OperationWarehousingBean();
    }

    /**
     * Outbound mode turns the title's extra button into a scanner launcher. Inbound mode shows an
     * empty form at once and starts three requests whose replies each rebuild it: the waste list
     * and the two dictionaries. The replies may arrive in any order.
     */
    @Override
    protected void adaptation() {
        mTitle.setText(mBundle.getString("title"));
        if (isF) {
            mSubmit.setText("出库");
            mTitle.setTextMore(R.mipmap.scanning);
            mTitle.setOnClickMoreListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OverUtil.scanningCode(getActivity());
                }
            });
        } else {
            informationAdapter.setData(getCustomizationBean(new OperationWarehousingBean()));
            // Page 1 with Integer.MAX_VALUE as page size asks for every record in one page.
            presenter.getStorage("/api-web/waste/query", companyId, 1, Integer.MAX_VALUE);
            getUnitType("unitType");
            getUnitType("packingType");
        }
        informationAdapter.setAddJointMedicalOnClick(this);
    }

    /**
     * Loads one dictionary by type name; the string "unitType" selects the unit fields, and
     * anything else writes the packing fields. A successful, non-empty reply stores the entries,
     * their labels and the first label as default, then rebuilds the form so the default shows. An
     * empty list or a failed reply only shows a toast.
     */
    private void getUnitType(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        NextObservable.getList(map, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> entrie) {
                if (entrie.isOk()) {
                    DataBean<DictionaryBean> data = entrie.getData(new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType(), true);
                    if (data != null && data.getData() != null && data.getData().size() > 0) {
                        if (type.equals("unitType")) {
                            unitTypeBeans = data.getData();
                            unitType = OverUtil.getStringName(unitTypeBeans);
                            unitTypeCh = unitType.get(0);
                        } else {
                            packingTypeBeans = data.getData();
                            packingType = OverUtil.getStringName(packingTypeBeans);
                            packingTypeCh = packingType.get(0);
                        }
                        // The waste list may not have arrived yet, and getCustomizationBean reads
                        // fields from the record it is given, so it must not be null here.
                        if (operationWarehousingBean == null) {
                            operationWarehousingBean = new OperationWarehousingBean();
                        }
                        informationAdapter.setData(getCustomizationBean(operationWarehousingBean));
                    } else {
                        ToastUtils.showShort("暂无规则型号！");
                    }
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    /**
     * Checks the required fields for the current mode, gathers addWeighAdapter's items, stamps the
     * form values onto them and posts them to the outbound or inbound batch endpoint. Outbound
     * needs a category, an operator, and either a provincial manifest number or a selected
     * jointQueryBean. Inbound needs a unit, a packing method and an operator.
     */
    @Override
    protected void submit() {
        // Every getContents read in this class is preceded by setViewDate; here it makes the
        // checks below see the current form.
        informationAdapter.setViewDate();
        if (isF) {
            if (informationAdapter.getContents("出库类别").isEmpty()) {
                ToastUtils.showShort("请选择出库类别");
                return;
            }
            if (informationAdapter.getContents("出库人").isEmpty()) {
                ToastUtils.showShort("请输入出库人");
                return;
            }
            if (informationAdapter.getContents("省平台电子联单").isEmpty() && jointQueryBean == null) {
                ToastUtils.showShort("省平台电子联单和市平台电子联单至少填写(选择)一个");
                return;
            }
        } else {
            if (informationAdapter.getContents("重量单位").isEmpty()) {
                ToastUtils.showShort("请选择重量单位");
                return;
            }
            if (informationAdapter.getContents("打包方式").isEmpty()) {
                ToastUtils.showShort("请选择打包方式");
                return;
            }
            if (informationAdapter.getContents("入库人").isEmpty()) {
                ToastUtils.showShort("请输入入库人");
                return;
            }
        }
        Gson gson = new Gson();
        // addAll copies references only, so the setters below also change the adapter's own item
        // objects.
        List<OperationWarehousingBean> beans = new ArrayList<>();
        beans.addAll(addWeighAdapter.getData());
        if (!isF) {
            // 入库时列表最后一项为添加按钮，不提交
            beans.remove(beans.size() - 1);
            for (int i = 0; i < beans.size(); i++) {
                beans.get(i).setRemark(informationAdapter.getContents("备注"));
            }
        } else {
            for (int i = 0; i < beans.size(); i++) {
                // The category maps to a status code: "自行处置" gives 0, and any other choice gives 1
                // (the picker offers only "委外处置" besides it).
                beans.get(i).setStatus(informationAdapter.getContents("出库类别").equals("自行处置") ? 0 : 1);
                beans.get(i).setUsername(informationAdapter.getContents("出库人"));
                beans.get(i).setRemark(informationAdapter.getContents("备注"));
            }
        }
        // In inbound mode the list becomes empty when only the add row existed, so nothing is sent
        // until at least one weighing has been made.
        if (beans.size() > 0) {
            String beanString;
            if (isF) {
                // The items' JSON text is stored as a string value under "jsonArray", so it is
                // encoded twice inside the outer object. "one" is added only when a manifest was
                // chosen, and "code" only when a provincial number was typed.
                HashMap<String, Object> map = new HashMap<>();
                map.put("jsonArray", gson.toJson(beans));
                if (jointQueryBean != null) {
                    map.put("one", jointQueryBean.getProduceId());
                }
                if (!informationAdapter.getContents("省平台电子联单").isEmpty()) {
                    map.put("code", informationAdapter.getContents("省平台电子联单"));
                }
                beanString = gson.toJson(map);
            } else {
                beanString = gson.toJson(beans);
            }
            presenter.warehousing(isF ? "/api-web/wasteProduceOut/insertBatch" : "/api-web/wasteBusinessIn/saveBatch",
                    beanString);
        } else {
            ToastUtils.showShort("您还没有称重，请先称重");
        }
    }

    @Override
    public WarehousingStorageModel<OperationWarehousingBean> createModel() {
        return new WarehousingModel();
    }

    /**
     * Receives the waste list requested in adaptation. The first record becomes the current one
     * and fills the form; the user can switch to another record through the name picker.
     */
    @Override
    public void getStorage(DataBean<OperationWarehousingBean> entries) {
        if (entries.getData() != null && entries.getData().size() > 0) {
            warehousingBeans = entries.getData();
            operationWarehousingBean = warehousingBeans.get(0);
            informationAdapter.setData(getCustomizationBean(operationWarehousingBean));
        } else {
            ToastUtils.showShort("暂无危废信息");
        }
    }

    /**
     * Called after onAddMedical requests the manifest list. It wraps the list in a SerializableMap
     * under "OPERATE" and opens the choice screen, whose selection comes back in onActivityResult
     * under the same key and request code AddJointMedicalFragment.BACK. A null or empty list opens
     * nothing.
     */
    @Override
    public void getCompany(List<JointQueryBean> companyBeans) {
        if (companyBeans != null && companyBeans.size() > 0) {
            jointQueryBeans = companyBeans;
            LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
            hashMap.put("OPERATE", jointQueryBeans);
            SerializableMap myMap = new SerializableMap();
            myMap.setMap(hashMap);
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("map", myMap);
            Intent start = new Intent(getContext(), BaseProcessActivity.class);
            start.putExtras(bundle2);
            start.putExtra("title", "产废出库电子联单选择");
            start.putExtra("fragmentString", WasteChoiceFragment.class.getName());
            startActivityForResult(start, AddJointMedicalFragment.BACK);
        }
    }

    @Override
    public void onChoice(View view, int position, String data) {
    }

    /**
     * Handles the reply to the detail query sent by scanResults. The first accepted scan becomes
     * the current record, is added to warehousingBeans, and fills both the form and the list. A
     * later scan goes to the top of addWeighAdapter only if its name equals the first item's. Any
     * item whose isOut is not 0 is refused with a toast, and a null or failed reply gets the
     * not-found toast.
     */
    @Override
    public void getJsonArray(BaseEntrie entries) {
        if (entries != null && entries.isOk()) {
            OperationWarehousingBean bean = (OperationWarehousingBean) entries.getData(OperationWarehousingBean.class,
                    true);
            if (warehousingBeans != null && warehousingBeans.size() != 0) {
                if (warehousingBeans.get(0).getName().equals(bean.getName())) {
                    if (bean.getIsOut() == 0) {
                        addWeighAdapter.addItem(0, bean);
                    } else {
                        ToastUtils.showShort("此危废已经出库");
                    }
                } else {
                    ToastUtils.showShort("批量出库的危废必须为同一种，请重新扫码");
                }
            } else {
                if (bean.getIsOut() == 0) {
                    operationWarehousingBean = bean;
                    warehousingBeans.add(bean);
                    informationAdapter.setData(getCustomizationBean(bean));
                    addWeighAdapter.setData(warehousingBeans);
                } else {
                    ToastUtils.showShort("此危废已经出库");
                }
            }
        } else {
            ToastUtils.showShort("没有发现此种危废或者已经出库");
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onError(String throwable) {
        ToastUtils.showShort(throwable);
    }

    /**
     * In inbound mode, the photo button on the last row starts a new weighing after the same unit,
     * packing and operator checks as submit, with number set to -1 so the result is added. On any
     * other row, or in outbound mode, it opens the edit popup through setEditWeight. A tap on a
     * form text opens a picker only for rows of type 4, chosen by the row title; other titles do
     * nothing.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_photo:
                if (addWeighAdapter.getData().size() == position + 1 && !isF) {
                    informationAdapter.setViewDate();
                    if (informationAdapter.getContents("重量单位").isEmpty()) {
                        ToastUtils.showShort("请输入重量单位");
                        return;
                    }
                    if (informationAdapter.getContents("打包方式").isEmpty()) {
                        ToastUtils.showShort("请输入打包方式");
                        return;
                    }
                    if (informationAdapter.getContents("入库人").isEmpty()) {
                        ToastUtils.showShort("请输入入库人");
                        return;
                    }
                    number = -1;
                    startBluetooth(1);
                } else {
                    setEditWeight(position, view);
                }
                break;
            case R.id.tv_content:
                if (informationAdapter.getData().get(position).getType() == 4) {
                    switch (informationAdapter.getData().get(position).getTitle()) {
                        case "重量单位":
                            OverUtil.showPickerView(getContext(), -1, unitType, (TextView) view, "重量单位");
                            break;
                        case "打包方式":
                            OverUtil.showPickerView(getContext(), -1, packingType, (TextView) view, "打包方式");
                            break;
                        case "危废名称":
                            // In inbound mode the list always holds the add row, so a size above 1
                            // means at least one weighing exists. Changing the waste kind then
                            // would mix kinds in one batch.
                            if (addWeighAdapter != null && addWeighAdapter.getData().size() > 1) {
                                ToastUtils.showShort("称重后不能再更改危废类别，请重新进入或者删除称重！");
                                return;
                            }
                            // getName lists warehousingBeans in order, which matches the index
                            // that getOperationWarehousing reads.
                            showPickerView(getContext(), -1, getName(), (TextView) view, "危废选择");
                            break;
                        case "出库类别":
                            List<String> status = new ArrayList<>();
                            status.add("自行处置");
                            status.add("委外处置");
                            OverUtil.showPickerView(getContext(), -1, status, (TextView) view, "类别选择");
                            break;
                    }
                }
        }
    }

    /**
     * Names of warehousingBeans in list order, so a picker index equals the record's index in that
     * list.
     */
    private List<String> getName() {
        List<String> name = new ArrayList<>();
        for (int i = 0; i < warehousingBeans.size(); i++) {
            name.add(warehousingBeans.get(i).getName());
        }
        return name;
    }

    @Override
    protected OperationWarehousingBean getOperationWarehousing(int position) {
        return warehousingBeans.get(position);
    }

    /**
     * Builds the form rows for the given record, keeping what the user has entered: setViewDate
     * runs first, and user-edited fields are read back from the adapter, while waste details
     * always come from the record. Inbound mode makes the name, packing, unit and operator rows
     * editable. Outbound mode shows the record's stored values read-only and appends the category,
     * operator, provincial number and manifest rows.
     */
    @Override
    protected List<InfoItemBean> getCustomizationBean(OperationWarehousingBean information) {
        List<InfoItemBean> list = new ArrayList<>();
        informationAdapter.setViewDate();
        list.add(new InfoItemBean("危废名称", information.getName(), 4, !isF, !isF));
        list.add(new InfoItemBean("危废类别", information.getType(), 5, false, false));
        list.add(new InfoItemBean("类别名称", information.getTypeName(), 5, false, false));
        list.add(new InfoItemBean("危废代码", information.getCode(), 5, false, false));
        list.add(new InfoItemBean("形态", information.getShapeCh(), 5, false, false));
        // Inbound order of preference: the typed value if there is one, otherwise the dictionary's
        // first label. For example, after the dictionary reply and before any pick, the row shows
        // packingType.get(0); before that reply, packingTypeCh is still null.
        list.add(new InfoItemBean("打包方式", isF ? information.getPackageTypeCh() :
                informationAdapter.getContents("打包方式").isEmpty() ? packingTypeCh :
                        informationAdapter.getContents("打包方式"), 4, !isF, !isF, 32));
        list.add(new InfoItemBean("重量单位", isF ? information.getUnitCh() :
                informationAdapter.getContents("重量单位").isEmpty() ? unitTypeCh :
                        informationAdapter.getContents("重量单位"), 4, !isF, !isF));
        // The bucket count row appears only in inbound mode, for a name that passes
        // OverUtil.isStringNull and contains "包装桶".
        if (!isF && OverUtil.isStringNull(information.getName()) && information.getName().contains("包装桶")) {
            list.add(new InfoItemBean("包装桶个数", informationAdapter.getContents("包装桶个数"), 5, !isF,
                    !isF, 0, OverUtil.getAmountType()));
        }
        list.add(new InfoItemBean("入库人", isF ? information.getUsername() :
                informationAdapter.getContents("入库人"), 5, !isF, !isF, 32));
        list.add(new InfoItemBean("备注", informationAdapter.getContents("备注"), 5, !isF, false));
        if (isF) {
            // The category defaults to "自行处置" until another value has been picked.
            list.add(new InfoItemBean("出库类别", !informationAdapter.getContents("出库类别").isEmpty() ?
                    informationAdapter.getContents("出库类别") : "自行处置", 4, true, true));
            list.add(new InfoItemBean("出库人", informationAdapter.getContents("出库人"), 5, true, true,
                    32));
            list.add(new InfoItemBean("省平台电子联单", informationAdapter.getContents("省平台电子联单"), 5, true,
                    false, "", 0));
            list.add(new InfoItemBean("联单选择", "", 6));
            // The chosen manifest row is shown only after a manifest was picked; the add row
            // always follows it.
            if (jointQueryBean != null) {
                list.add(new InfoItemBean("添加电子联单", "", 7, false, false, jointQueryBean, 0));
            }
            list.add(new InfoItemBean("添加电子联单", "", 8));
        }
        return list;
    }

    /**
     * Delete removes the popup's row. Edit stores that row's index in number and weighs again,
     * with Bluetooth type 2 in outbound mode and 1 in inbound mode.
     */
    @Override
    public void popupOnclick(View v) {
        super.popupOnclick(v);
        switch (v.getId()) {
            case R.id.tv_delete:
                editWeightPopipWindow.dismiss();
                addWeighAdapter.removeItem(editWeightPopipWindow.getPosition());
                break;
            case R.id.tv_edit:
                editWeightPopipWindow.dismiss();
                number = editWeightPopipWindow.getPosition();
                startBluetooth(isF ? 2 : 1);
                break;
        }
    }

    /**
     * Opens the Bluetooth weighing screen with request code 1000. It passes label text taken from
     * the form and the current record, plus a fresh batch code made of "PI" followed by
     * TimeT.getTimeConnect(). printCallback later reads "Wight" and "QrCode" from the returned
     * Intent, the same keys sent here. The current record must already be set, since its
     * component, hazard and safety fields are read directly.
     */
    private void startBluetooth(int type) {
        Intent intent = new Intent(getContext(), BluetoothActivity.class);
        intent.putExtra("QrCode", "PI" + TimeT.getTimeConnect());
        intent.putExtra("type", type);
        intent.putExtra("Name", "化学名称:" + informationAdapter.getContents("危废名称"));
        intent.putExtra("TypeName", "危废类别:" + informationAdapter.getContents("危废类别"));
        intent.putExtra("Code", "危废代码:" + informationAdapter.getContents("危废代码"));
        intent.putExtra("detailName", "主要成分:" + operationWarehousingBean.getComponent());
        intent.putExtra("character", "危险情况:" + operationWarehousingBean.getCharacter());
        intent.putExtra("careful", "安全措施:" + operationWarehousingBean.getCareful());
        intent.putExtra("Wight", informationAdapter.getContents("重量单位"));
        // Company details are added only when the saved profile's companyType is "1".
        if (LattePreference.getCustomAppProfile("companyType").equals("1")) {
            intent.putExtra("CompanyName", LattePreference.getCustomAppProfile("CompanyName"));
            intent.putExtra("companyAddress", LattePreference.getCustomAppProfile("companyAddress"));
            intent.putExtra("companyPeople", LattePreference.getCustomAppProfile("companyPeople"));
            intent.putExtra("companyPhone", LattePreference.getCustomAppProfile("companyPhone"));
        }
        intent.putExtra("dangerousType", operationWarehousingBean.getDangerousType());
        startActivityForResult(intent, 1000);
    }


    @Override
    protected int getType() {
        return 0;
    }

    /**
     * Inbound: completes the current record with the returned weight and batch code, the operator
     * and bucket count, and the dictionary codes that OverUtil.getValue finds for the chosen
     * packing and unit labels. It clears id and company id to empty strings, then adds a copy at
     * the top or replaces the row at number. Outbound: only sets actualWeight on the popup's row,
     * parsed from the returned text.
     */
    @Override
    protected void printCallback(Intent data) {
        if (!isF) {
            operationWarehousingBean.setTotal(data.getStringExtra("Wight"));
            operationWarehousingBean.setUsername(informationAdapter.getContents("入库人"));
            operationWarehousingBean.setBucNum(informationAdapter.getContents("包装桶个数"));
            operationWarehousingBean.setPackageType(OverUtil.getValue(packingTypeBeans,
                    informationAdapter.getContents("打包方式")));
            operationWarehousingBean.setId("");
            operationWarehousingBean.setCompanyId("");
            operationWarehousingBean.setCompanyName(LattePreference.getCustomAppProfile("CompanyName"));
            operationWarehousingBean.setDetailBatchNo(data.getStringExtra("QrCode"));
            operationWarehousingBean.setUnit(OverUtil.getValue(unitTypeBeans,
                    informationAdapter.getContents("重量单位")));
            operationWarehousingBean.setUnitCh(informationAdapter.getContents("重量单位"));
            if (number == -1) {
                // getOperation makes a separate object, so the next weighing, which changes
                // operationWarehousingBean again, does not alter rows already in the list.
                addWeighAdapter.addItem(0, getOperation(operationWarehousingBean));
            } else {
                addWeighAdapter.setItem(number, getOperation(operationWarehousingBean));
            }
        } else {
            addWeighAdapter.getData().get(editWeightPopipWindow.getPosition()).setActualWeight(Double.parseDouble(data.getStringExtra("Wight")));
            ToastUtils.showShort("再次称重成功!");
            addWeighAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the current record into a new bean, writing each waste field through both its plain
     * setter and its "waste"-prefixed setter. wasteWeight is parsed from the total text: for
     * example, "12.5" gives 12.5, and text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    private OperationWarehousingBean getOperation(OperationWarehousingBean operationWarehousingBean) {
        OperationWarehousingBean bean = new OperationWarehousingBean();
        bean.setName(operationWarehousingBean.getName());
        bean.setWasteName(operationWarehousingBean.getName());
        bean.setDetailName(operationWarehousingBean.getDetailName());
        bean.setWasteDetailName(operationWarehousingBean.getDetailName());
        bean.setType(operationWarehousingBean.getType());
        bean.setWasteType(operationWarehousingBean.getType());
        bean.setTypeName(operationWarehousingBean.getTypeName());
        bean.setWasteTypeName(operationWarehousingBean.getTypeName());
        bean.setCode(operationWarehousingBean.getCode());
        bean.setWasteCode(operationWarehousingBean.getCode());
        bean.setTotal(operationWarehousingBean.getTotal());
        bean.setWasteWeight(Double.parseDouble(operationWarehousingBean.getTotal()));
        bean.setUnit(operationWarehousingBean.getUnit());
        bean.setUnitCh(operationWarehousingBean.getUnitCh());
        bean.setUsername(operationWarehousingBean.getUsername());
        bean.setCreateUser(operationWarehousingBean.getUsername());
        bean.setCompanyId(operationWarehousingBean.getCompanyId());
        bean.setShape(operationWarehousingBean.getShape());
        bean.setPackageType(operationWarehousingBean.getPackageType());
        bean.setBucNum(operationWarehousingBean.getBucNum());
        bean.setDetailBatchNo(operationWarehousingBean.getDetailBatchNo());
        bean.setCompanyName(operationWarehousingBean.getCompanyName());
        return bean;
    }

    /**
     * A scanned code already present in warehousingBeans is dropped. Any other code is sent to the
     * detail query, whose reply arrives in getJsonArray.
     */
    @Override
    protected void scanResults(String result) {
        if (isDetailBatchNo(result)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("detailBatchNo", result);
            ((WarehousingStoragePresenter) presenter).getJsonArray("/api-web/wasteProduceIn/queryDetail", map);
        }
    }

    /**
     * The popup's edit entry reads "再次称重" in outbound mode and is hidden in inbound mode.
     */
    @Override
    protected void setEdit(TextView textView) {
        if (isF) {
            textView.setText("再次称重");
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false and shows a toast when any record in warehousingBeans has this batch number.
     * It returns true for an empty list or when no record matches.
     */
    private boolean isDetailBatchNo(String detailBatchNo) {
        if (warehousingBeans != null && warehousingBeans.size() > 0) {
            for (int i = 0; i < warehousingBeans.size(); i++) {
                if (warehousingBeans.get(i).getDetailBatchNo().equals(detailBatchNo)) {
                    ToastUtils.showShort("此危废已扫描！");
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Every add-manifest tap, at any position, requests the company list that getCompany handles.
     */
    @Override
    public void onAddMedical(int position) {
        presenter.getCompany();
    }

    /**
     * Only the manifest choice result is handled here; results with other request codes go only to
     * the superclass. The form is rebuilt from the first record, or from a blank one when nothing
     * is loaded yet, so the new manifest row appears and typed entries are kept.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == AddJointMedicalFragment.BACK
                && data != null) {
            jointQueryBean = (JointQueryBean) data.getSerializableExtra("OPERATE");
            OperationWarehousingBean bean;
            if (warehousingBeans != null && warehousingBeans.size() > 0) {
                bean = warehousingBeans.get(0);
            } else {
                bean = new OperationWarehousingBean();
            }
            informationAdapter.setViewDate();
            informationAdapter.setData(getCustomizationBean(bean));
        }
    }
}
