/*
 * Drives one screen that records hazardous-waste stock movements in two modes chosen by the
 * inherited isF flag: inbound weighing (入库) when it is false and outbound release (出库) when it is
 * true. Inbound loads the waste catalogue and the unit and packing dictionaries, then adds a
 * weighing row each time the scale or manual-entry screen returns. Outbound fills its list by
 * scanning or querying batch numbers, can re-weigh rows and can link a city-platform joint form.
 * All paths feed informationAdapter (form fields) and addWeighAdapter (weighing rows), and
 * submit() validates those fields before posting the rows as JSON.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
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
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingModel;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WarehousingStoragePresenter;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;
import com.zz.yt.zs.solid.waste.view.ChoicePopupWindow;
import com.zz.yt.zs.solid.waste.view.IosPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class WarehousingStorageFragment extends BaseInAndOutFragment<OperationWarehousingBean> implements AddJointMedicalOnClick {

    /**
     * In inbound mode this holds the catalogue from the storage query; in outbound mode it
     * collects the items added by setData. getName() and getOperationWarehousing() use the same
     * indices, so a picker position maps straight to an element.
     */
    private List<OperationWarehousingBean> warehousingBeans = new ArrayList<>();
    /**
     * Joint form picked in the chooser screen; when it is set, the outbound form shows it and
     * submit() sends its produce id under "one".
     */
    protected JointQueryBean jointQueryBean;
    private List<DictionaryBean> packingTypeBeans;
    private List<DictionaryBean> unitTypeBeans;
    /**
     * Display names made from unitTypeBeans by OverUtil.getStringName. They feed the picker, and
     * the first name becomes the default in unitTypeCh.
     */
    private List<String> unitType;
    private List<String> packingType;
    private String unitTypeCh;
    private String packingTypeCh;
    /**
     * Cached result of the last company query in isStress(); printCallback records it as
     * manualInput "0" (scale) or "1" (manual).
     */
    private boolean isStress;//是否立磅称重
    private ChoicePopupWindow choicePopupWindow;
    /**
     * -1 means the next weighing result is inserted as a new row; any other value is the row index
     * that the result replaces.
     */
    private int number;//判断是否是修改称重的角标

    @Override
    protected OperationWarehousingBean getTBean() {
        return new OperationWarehousingBean();
    }

    @Override
    protected void adaptation() {
        // Outbound mode has no catalogue to load; the title's extra button starts the query flow
        // through isStress(1), which checks the weighing mode before choosing how to look items
        // up.
        mTitle.setText(mBundle.getString("title"));
        if (isF) {
            mSubmit.setText("出库");
            mTitle.setTextMore(R.mipmap.scanning);
            mTitle.setOnClickMoreListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isStress(1);
                }
            });
        } else {
            // Shows an empty form at once; the three requests below rebuild it when they answer,
            // and the storage query asks for page 1 with Integer.MAX_VALUE rows so the whole
            // catalogue arrives in one page.
            informationAdapter.setData(getCustomizationBean(new OperationWarehousingBean()));
            presenter.getStorage("/api-web/waste/query", companyId, 1, Integer.MAX_VALUE);
            getUnitType("unitType");
            getUnitType("packingType");
        }
        informationAdapter.setAddJointMedicalOnClick(this);
    }

    /**
     * 获取打包方式和重量单位
     *
     * @param type unitType packingType
     */
    private void getUnitType(String type) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("type", type);
        // Both dictionary requests run at the same time and may answer in either order. Each
        // answer rebuilds the whole form, so the later rebuild picks up both defaults.
        NextObservable.getList(stringObjectHashMap, new com.pelnobex.android.jar.tool.Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String throwable) {
                ToastUtils.showShort(throwable);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> entries) {
                if (entries.isOk()) {
                    DataBean<DictionaryBean> data = entries.getData(new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType(), true);
                    if (data != null && data.getData() != null && data.getData().size() > 0) {
                        if (type.equals("unitType")) {//重量单位
                            unitTypeBeans = data.getData();
                            unitType = OverUtil.getStringName(unitTypeBeans);
                            // The first entry becomes the default shown when the user has not
                            // picked a unit yet; getCustomizationBean falls back to it.
                            unitTypeCh = unitType.get(0);
                        } else {
                            packingTypeBeans = data.getData();
                            packingType = OverUtil.getStringName(packingTypeBeans);
                            packingTypeCh = packingType.get(0);
                        }
                        // The storage query may not have answered yet, so an empty bean stands in
                        // until getStorage supplies the first catalogue item.
                        if (operationWarehousingBean == null) {
                            operationWarehousingBean = new OperationWarehousingBean();
                        }
                        informationAdapter.setData(getCustomizationBean(operationWarehousingBean));
                    } else {
                        ToastUtils.showShort("暂无规则型号！");
                    }
                } else {
                    ToastUtils.showShort(entries.getMsg());
                }
            }
        });
    }

    @Override
    protected void submit() {
        // Copies what the user typed in the visible rows into the adapter, so the getContents
        // checks below read current values.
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
            String joinQuery = informationAdapter.getContents("省平台电子联单");
            // Self-disposal needs no joint form. For any other category, at least one of the
            // provincial code or a selected city joint form is required.
            if (!informationAdapter.getContents("出库类别").equals("自行处置")) {
                if (joinQuery.isEmpty() && jointQueryBean == null) {
                    ToastUtils.showShort("省平台电子联单和市平台电子联单至少填写(选择)一个");
                    return;
                }
                // The first six characters must contain "442020"; since both are six long, this is
                // a prefix check. For example, "442020123" passes, while "44202" fails on length.
                if (!joinQuery.isEmpty() && (joinQuery.length() < 6 || !joinQuery.substring(0, 6).contains("442020"))) {
                    ToastUtils.showShort("省平台电子联单应当为442020开始！");
                    return;
                }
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
        List<OperationWarehousingBean> weightRecords = new ArrayList<>();
        // The list copy still holds the adapter's own bean objects, so the remark, status and user
        // set below also change the rows on screen.
        weightRecords.addAll(addWeighAdapter.getData());
        if (!isF) {//入库模块
            // In inbound mode the last adapter row is the add-weighing entry (see
            // onItemChildClick), so it is dropped before upload.
            weightRecords.remove(weightRecords.size() - 1);
            for (int i = 0; i < weightRecords.size(); i++) {
                weightRecords.get(i).setRemark(informationAdapter.getContents("备注"));
            }

        } else {//出库模块
            for (int i = 0; i < weightRecords.size(); i++) {
                // Status 0 marks self-disposal and 1 marks outsourced disposal.
                weightRecords.get(i).setStatus(informationAdapter.getContents("出库类别").equals("自行处置") ? 0 : 1);
                weightRecords.get(i).setUsername(informationAdapter.getContents("出库人"));
                weightRecords.get(i).setRemark(informationAdapter.getContents("备注"));
            }
        }
        if (weightRecords.size() > 0) {
            String json;
            if (isF) {
                HashMap<String, Object> objectHashMap = new HashMap<>();
                // The rows are serialised to a JSON string first and then wrapped in the outer
                // object. The outbound body therefore carries the array as an encoded string,
                // while the inbound body is the bare array.
                objectHashMap.put("jsonArray", gson.toJson(weightRecords));
                //                关联电子联单传一条数据
                if (jointQueryBean != null) {
                    objectHashMap.put("one", jointQueryBean.getProduceId());
                }
                //                输入省平台传一条数据
                if (!informationAdapter.getContents("省平台电子联单").isEmpty()) {
                    objectHashMap.put("code", informationAdapter.getContents("省平台电子联单"));
                }
                json = gson.toJson(objectHashMap);
            } else {
                json = gson.toJson(weightRecords);
            }
            presenter.warehousing(isF ? "/api-web/wasteProduceOut/insertBatch" : "/api-web/wasteProduceIn/saveBatch", json);
        } else {
            ToastUtils.showShort("您还没有称重，请先称重");
        }
    }

    @Override
    public WarehousingStorageModel<OperationWarehousingBean> createModel() {
        return new WarehousingModel();
    }

    @Override
    public void getStorage(DataBean<OperationWarehousingBean> entries) {
        if (entries.getData() != null && entries.getData().size() > 0) {
            // The first catalogue item becomes the current bean and fills the form, so the name
            // picker starts on a valid entry.
            warehousingBeans = entries.getData();
            operationWarehousingBean = warehousingBeans.get(0);
            informationAdapter.setData(getCustomizationBean(operationWarehousingBean));
        } else {
            ToastUtils.showShort("暂无危废信息");
        }
    }

    @Override
    public void getCompany(List<JointQueryBean> jointQueryBeans) {
        if (jointQueryBeans != null && jointQueryBeans.size() > 0) {
            // Wraps the list in a SerializableMap under "OPERATE" so it can travel in the Intent.
            // The chooser answers with request code AddJointMedicalFragment.BACK, which
            // onActivityResult handles.
            this.jointQueryBeans = jointQueryBeans;
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("OPERATE", this.jointQueryBeans);
            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setMap(map);
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", serializableMap);
            Intent intent = new Intent(getContext(), BaseProcessActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("title", "产废出库电子联单选择");
            intent.putExtra("fragmentString", WasteChoiceFragment.class.getName());
            startActivityForResult(intent, AddJointMedicalFragment.BACK);

        } else {
            ToastUtils.showShort("暂无产废电子联单！");
        }
    }

    @Override
    public void getJsonArray(BaseEntrie json) {
        if (json != null && json.isOk()) {
            OperationWarehousingBean operationWarehousingBean = ((OperationWarehousingBean) json.getData(OperationWarehousingBean.class, true));
            if (operationWarehousingBean != null) {
                setData(operationWarehousingBean);
            } else {
                ToastUtils.showShort("没有发现此种危废或者已经出库");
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

    @Override
    public void onChoice(View view, int position, String data) {
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // Only the last row in inbound mode acts as the "new weighing" button. Every other
                // row, and every row in outbound mode, opens the edit/delete popup through
                // setEditWeight.
                if (addWeighAdapter.getData().size() == position + 1 && !isF) {
                    informationAdapter.setViewDate();
                    // The unit, packing and user are checked before weighing because printCallback
                    // copies them into the bean when the weight comes back.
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
                    // Marks the coming weight as a new row rather than a replacement.
                    number = -1;
                    isStress(0);
                } else {
                    setEditWeight(position, view);
                }
                break;
            case R.id.tv_content:
                // Type 4 rows are the drop-down fields; the row title picks which list the picker
                // shows.
                if (informationAdapter.getData().get(position).getType() == 4) { //判断是那个类别点击选择，如果是下拉框选项
                    switch (informationAdapter.getData().get(position).getTitle()) {
                        case "出库类别": //直接拿到view传递过去
                            List<String> list = new ArrayList<>();
                            list.add("自行处置");
                            list.add("委外处置");
                            OverUtil.showPickerView(getContext(), -1, list, (TextView) view, "类别选择");
                            break;
                        case "打包方式":
                            OverUtil.showPickerView(getContext(), -1, packingType, (TextView) view, "打包方式");
                            break;
                        case "重量单位":
                            OverUtil.showPickerView(getContext(), -1, unitType, (TextView) view, "重量单位");
                            break;
                        case "危废名称":
                            // More than one row means at least one weighing besides the add entry
                            // exists. The waste type is then locked so all rows stay the same
                            // kind.
                            if (addWeighAdapter != null && addWeighAdapter.getData().size() > 1) {
                                ToastUtils.showShort("称重后不能再更改危废类别，请重新进入或者删除称重！");
                                return;
                            }
                            // Uses the inherited showPickerView, not OverUtil's, and the position
                            // it returns indexes warehousingBeans through getOperationWarehousing.
                            showPickerView(getContext(), -1, getName(), (TextView) view, "危废选择");
                            break;
                    }
                }
                break;
        }
    }

    private List<String> getName() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < warehousingBeans.size(); i++) {
            list.add(warehousingBeans.get(i).getName());
        }
        return list;
    }

    @Override
    protected OperationWarehousingBean getOperationWarehousing(int position) {
        return warehousingBeans.get(position);
    }

    @Override
    protected List<InfoItemBean> getCustomizationBean(OperationWarehousingBean operationWarehousingBean) {
        List<InfoItemBean> list = new ArrayList<>();
        informationAdapter.setViewDate();
        list.add(new InfoItemBean("危废名称", operationWarehousingBean.getName(), 4, !isF, !isF));
        list.add(new InfoItemBean("危废类别", operationWarehousingBean.getType(), 5, false, false));
        list.add(new InfoItemBean("类别名称", operationWarehousingBean.getTypeName(), 5, false, false));
        list.add(new InfoItemBean("危废代码", operationWarehousingBean.getCode(), 5, false, false));
        list.add(new InfoItemBean("形态", operationWarehousingBean.getShapeCh(), 5, false, false));
        // In inbound mode the user's current choice wins, and the first dictionary entry is used
        // only while the field is empty.
        list.add(new InfoItemBean("打包方式", isF ? operationWarehousingBean.getPackageTypeCh() : (informationAdapter.getContents("打包方式").isEmpty() ? packingTypeCh : informationAdapter.getContents("打包方式")), 4, !isF, !isF, 32));
        list.add(new InfoItemBean("重量单位", isF ? operationWarehousingBean.getUnitCh() : (informationAdapter.getContents("重量单位").isEmpty() ? unitTypeCh : informationAdapter.getContents("重量单位")), 4, !isF, !isF));
        // The bucket-count row appears only in inbound mode and only when the item name contains
        // "包装桶".
        if (!isF && OverUtil.isStringNull(operationWarehousingBean.getName()) && operationWarehousingBean.getName().contains("包装桶")) {
            list.add(new InfoItemBean("包装桶个数", informationAdapter.getContents("包装桶个数"), 5, !isF, !isF, Integer.valueOf(0), OverUtil.getAmountType()));
        }
        list.add(new InfoItemBean("入库人", isF ? operationWarehousingBean.getUsername() : informationAdapter.getContents("入库人"), 5, !isF, !isF, 32));
        list.add(new InfoItemBean("备注", informationAdapter.getContents("备注"), 5, !isF, false));
        if (isF) {
            // The release category defaults to "委外处置", so a new outbound form starts in the mode
            // that requires a joint form.
            list.add(new InfoItemBean("出库类别", (informationAdapter.getContents("出库类别").isEmpty() ? "委外处置" : informationAdapter.getContents("出库类别")), 4, true, true));
            list.add(new InfoItemBean("出库人", informationAdapter.getContents("出库人"), 5, true, true, 32));
            list.add(new InfoItemBean("省平台电子联单", informationAdapter.getContents("省平台电子联单"), 5, true, false, "", OverUtil.getAmountType()));
            list.add(new InfoItemBean("联单选择", "", 6));
            // The type 7 row shows the selected city joint form; the type 8 row is always the
            // entry for picking one.
            if (jointQueryBean != null) {
                list.add(new InfoItemBean("添加电子联单", "", 7, false, false, jointQueryBean, 0));
            }
            list.add(new InfoItemBean("添加电子联单", "", 8));
        }
        return list;
    }

    @Override
    public void popupOnclick(View view) {
        super.popupOnclick(view);
        switch (view.getId()) {
            case R.id.tv_edit://修改称重
                editWeightPopipWindow.dismiss();
                // Stores the row index so printCallback replaces that row instead of inserting a
                // new one.
                number = editWeightPopipWindow.getPosition();//拿到递增的角标循坏
                isStress(0);
                break;
            case R.id.tv_delete://删除本条称重
                editWeightPopipWindow.dismiss();
                // Deleting needs no weighing, so the row is removed directly without any request.
                addWeighAdapter.removeItem(editWeightPopipWindow.getPosition());
                break;
            default:
                break;
        }
    }

    /**
     * 启动蓝牙打印
     * type: 2是出库 1是入库
     */
    private void startBluetooth(int type) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BluetoothActivity.class);
        // The QR code is "PI" followed by TimeT.getTimeConnect(). printCallback reads it back as
        // the row's detailBatchNo.
        intent.putExtra("QrCode", "PI" + TimeT.getTimeConnect());
        intent.putExtra("type", type);
        intent.putExtra("Name", "化学名称:" + informationAdapter.getContents(isF ? "危废名称" : "危废名称"));
        intent.putExtra("TypeName", "危废类别:" + informationAdapter.getContents(isF ? "危废类别" : "危废类别"));
        intent.putExtra("Code", "危废代码:" + informationAdapter.getContents(isF ? "危废代码" : "危废代码"));
        intent.putExtra("detailName", "主要成分:" + (operationWarehousingBean.getComponent()));
        intent.putExtra("character", "危险情况:" + (operationWarehousingBean.getCharacter()));
        intent.putExtra("careful", "安全措施:" + (operationWarehousingBean.getCareful()));
        intent.putExtra("Wight", informationAdapter.getContents("重量单位"));
        // The company block is added to the label only when the stored companyType is "1".
        if (LattePreference.getCustomAppProfile("companyType").equals("1")) {
            intent.putExtra("CompanyName", LattePreference.getCustomAppProfile("CompanyName"));
            intent.putExtra("companyAddress", LattePreference.getCustomAppProfile("companyAddress"));
            intent.putExtra("companyPeople", LattePreference.getCustomAppProfile("companyPeople"));
            intent.putExtra("companyPhone", LattePreference.getCustomAppProfile("companyPhone"));
        }
        intent.putExtra("dangerousType", operationWarehousingBean.getDangerousType());
        // Uses request code 1000, the same one the manual weighing screen in isStress uses.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void printCallback(Intent data) {
        // Both weighing routes return here. In inbound mode the shared bean is filled from the
        // result and the form, then inserted or swapped into the weighing list according to
        // number.
        if (!isF) {//入库模块
            List<OperationWarehousingBean> list = new ArrayList<>();
            // A weighing result can arrive before the catalogue answers, so a fresh bean is used
            // rather than failing.
            if (operationWarehousingBean == null) {
                operationWarehousingBean = new OperationWarehousingBean();
            }
            if (data != null) {
                operationWarehousingBean.setTotal(data.getStringExtra("Wight"));
                operationWarehousingBean.setDetailBatchNo(data.getStringExtra("QrCode"));
            }
            operationWarehousingBean.setUsername(informationAdapter.getContents("入库人"));
            operationWarehousingBean.setBucNum(informationAdapter.getContents("包装桶个数"));
            // Maps the chosen display names back to dictionary values with OverUtil.getValue,
            // using the same bean lists that produced the picker entries.
            operationWarehousingBean.setPackageType(OverUtil.getValue(packingTypeBeans, informationAdapter.getContents("打包方式")));
            // Id and company id are blanked so each weighing is sent as a new record.
            operationWarehousingBean.setId("");
            operationWarehousingBean.setCompanyId("");
            operationWarehousingBean.setCompanyName(LattePreference.getCustomAppProfile("CompanyName"));
            operationWarehousingBean.setUnit(OverUtil.getValue(unitTypeBeans, informationAdapter.getContents("重量单位")));
            operationWarehousingBean.setUnitCh(informationAdapter.getContents("重量单位"));
            operationWarehousingBean.setManualInput(isStress ? "0" : "1");
            list.add(operationWarehousingBean);
            if (number == -1) {
                // New rows go in at index 0, which keeps the add-weighing entry as the last row
                // that submit() drops.
                addWeighAdapter.addItem(0, getOperationWarehousingBean(operationWarehousingBean));
            } else {
                addWeighAdapter.setItem(number, list.get(0));
            }
        } else {//出库模块
            // In outbound mode re-weighing only updates the actual weight of the row chosen in the
            // edit popup, using the "Wight" extra returned by the weighing screen.
            addWeighAdapter.getData().get(editWeightPopipWindow.getPosition()).setActualWeight(Double.parseDouble(data.getStringExtra("Wight")));
            ToastUtils.showShort("再次称重成功!");
            addWeighAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void scanResults(String result) {
        // The server is only queried for batch numbers not already in the list; isDetailBatchNo
        // shows its own message for repeats.
        if (isDetailBatchNo(result)) {
            HashMap<String, Object> objectHashMap = new HashMap<>();
            objectHashMap.put("detailBatchNo", result);
            ((WarehousingStoragePresenter) presenter).getJsonArray("/api-web/wasteProduceIn/queryDetail", objectHashMap);
        }
    }

    @Override
    protected void setEdit(TextView mEdit) {
        if (isF) {
            mEdit.setText("再次称重");
        } else {
            mEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false, after showing a message, when an item in warehousingBeans already has this
     * batch number. An empty list always gives true.
     */
    private boolean isDetailBatchNo(String id) {
        if (warehousingBeans != null && warehousingBeans.size() > 0) {
            for (int i = 0; i < warehousingBeans.size(); i++) {
                if (warehousingBeans.get(i).getDetailBatchNo().equals(id)) {
                    ToastUtils.showShort("此危废已扫描！");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected int getType() {
        // Reports 0 to the inherited screen logic.
        return 0;
    }

    @Override
    public void onAddMedical(int position) {
        presenter.getCompany();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == AddJointMedicalFragment.BACK) {
                jointQueryBean = ((JointQueryBean) data.getSerializableExtra("OPERATE"));
                // Rebuilds around the first stored item, or an empty bean when none exist, so the
                // new joint-form row appears without losing the fields already shown.
                OperationWarehousingBean bean = warehousingBeans != null && warehousingBeans.size() > 0 ? warehousingBeans.get(0) : new OperationWarehousingBean();
                informationAdapter.setViewDate();
                informationAdapter.setData(getCustomizationBean(bean));
            } else if (requestCode == 10074) {
                OperationWarehousingBean operationWarehousingBean = ((OperationWarehousingBean) data.getSerializableExtra("detailName"));
                if (operationWarehousingBean != null) {
                    setData(operationWarehousingBean);
                } else {
                    ToastUtils.showShort("没有发现此种危废或者已经出库");
                }
            }
        }
    }

    private void setDialog() {
        // The popup is created once and reused; only its texts and listener are set again on each
        // call.
        if (choicePopupWindow == null)
            choicePopupWindow = new ChoicePopupWindow(getActivity(), "");
        choicePopupWindow.setTitle("提示");
        choicePopupWindow.setContent("请选择出库查询方式");
        choicePopupWindow.setDetermine("扫码查询");
        choicePopupWindow.setCancel("输入批次号查询");

        choicePopupWindow.setPopupWindouOnclick(new IosPopupWindow.PopupWindouOnclick() {
            @Override
            public void popupOnclick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel://输入批次号查询
                        if (choicePopupWindow != null) choicePopupWindow.dismiss();
                        // Type 1 opens the query screen for typing a batch number; isStress passes
                        // 2 when the company does not weigh on a scale.
                        startQuery(1);
                        break;
                    case R.id.tv_determine://扫码查询
                        if (choicePopupWindow != null) choicePopupWindow.dismiss();
                        OverUtil.scanningCode(getActivity());
                        break;
                }
            }
        });
        choicePopupWindow.showAtScreenBottom(mTitle);

    }

    private void startQuery(int type) {
        Intent intent = new Intent();
        intent.setClass(getContext(), BaseProcessActivity.class);
        intent.putExtra("title", "产废信息查询");
        intent.putExtra("OPERATE", false);
        intent.putExtra("type", type);
        intent.putExtra("fragmentString", CodeMakeFragment.class.getName());
        // The query screen is started through the host activity rather than the fragment, and only
        // while the fragment is attached.
        if (getActivity() != null)
            getActivity().startActivityForResult(intent, 10074);
    }

    /**
     * Adds an outbound item. The first one must not be released yet (isOut == 0) and sets the
     * waste kind. Each later one must have the same name as the first, must not be released, and
     * must have a batch number not yet in warehousingBeans.
     */
    private void setData(OperationWarehousingBean operationWarehousingBean) {
        if (warehousingBeans == null || warehousingBeans.size() == 0) {
            if (operationWarehousingBean.getIsOut() == 0) {
                this.operationWarehousingBean = operationWarehousingBean;
                warehousingBeans.add(operationWarehousingBean);
                informationAdapter.setData(getCustomizationBean(operationWarehousingBean));
                // The first item also fills the form, and the weighing list is handed the
                // warehousingBeans list itself.
                addWeighAdapter.setData(warehousingBeans);
            } else {
                ToastUtils.showShort("此危废已经出库");
            }
        } else {
            if (warehousingBeans.get(0).getName().equals(operationWarehousingBean.getName())) {
                if (operationWarehousingBean.getIsOut() == 0) {
                    if (isIdentical(operationWarehousingBean)) {
                        // Later items go in at the top of the weighing list.
                        addWeighAdapter.addItem(0, operationWarehousingBean);
                    } else {
                        ToastUtils.showShort("此危废已经添加");
                    }
                } else {
                    ToastUtils.showShort("此危废已经出库");
                }
            } else {
                ToastUtils.showShort("批量出库的危废必须为同一种，请重新扫码");
            }
        }

    }

    /**
     * Returns true only when no item in warehousingBeans has the same batch number, so here true
     * means the item is new.
     */
    private boolean isIdentical(OperationWarehousingBean operationWarehousingBean) {
        for (int i = 0; i < warehousingBeans.size(); i++) {
            if (warehousingBeans.get(i).getDetailBatchNo().equals(operationWarehousingBean.getDetailBatchNo())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否立磅称重
     *
     * @param type 0是称重，1是出库查询
     */
    private void isStress(final int type) {
        // Asks the server whether the company weighs on a scale before every weighing (type 0) or
        // lookup (type 1), so a changed setting takes effect at once.
        showLoading();
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("id", LattePreference.getCustomAppProfile("companyId_One"));
        NextObservable.getObject("/api-web/company/getCompanyIsKey", objectHashMap, new com.pelnobex.android.jar.tool.Observer<Object>() {

            @Override
            public void onNext(Object o) {
                hideLoading();
                // The untyped answer is turned back into JSON and parsed as BaseEntrie<Boolean> to
                // read the flag.
                BaseEntrie<Boolean> recordPage = GsonUtils.fromJson(GsonUtils.toJson(o), new TypeToken<BaseEntrie<Boolean>>() {
                }.getType());
                if (recordPage.isOk()) {
                    // A missing flag is treated as scale mode.
                    if (recordPage.getData(Boolean.class, true) == null) {
                        isStress = true;
                    } else {
                        isStress = recordPage.getData(Boolean.class, true);
                    }

                    // Scale mode prints a label over Bluetooth or offers scan or typed lookup.
                    // Manual mode opens the manual weight-entry screen, which returns with request
                    // code 1000 like the Bluetooth route, or opens the query screen with type 2.
                    if (isStress) {
                        if (type == 0) {
                            startBluetooth(isF ? 2 : 1);
                        } else {
                            setDialog();
                        }
                    } else {//不是立磅模式称重弹出软键盘
                        if (type == 0) {
                            Intent intent = new Intent(getContext(), BaseProcessActivity.class);
                            intent.putExtra("title", "称重");
                            intent.putExtra("fragmentString", StorageManualFragment.class.getName());
                            intent.putExtra("type", "1");
                            ActivityUtils.startActivityForResult(getActivity(), intent, 1000);
                        } else {
                            startQuery(2);
                        }
                    }
                } else {
                    ToastUtils.showShort(recordPage.getMsg());
                }
            }


            @Override
            public void onError(String throwable) {
                // Hides the loading dialog shown at the start so a failed request does not leave
                // it on screen.
                hideLoading();
                ToastUtils.showShort(throwable);
            }
        });
    }


}
