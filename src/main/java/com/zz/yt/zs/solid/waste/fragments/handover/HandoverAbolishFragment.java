/*
 * Builds a medical-waste handover form for a hospital on top of BaseInAndOutFragment. It has a
 * list of info rows (waste type, weight unit, producer, hospital handler, driver, plate, transport
 * company, signature) and a list of weighings. Weight units come from a dictionary service and
 * fill the unit row when they arrive. Tapping the trailing weigh row checks the form and opens
 * BluetoothActivity. Each result becomes a HandoverBean that is inserted at the top, or replaces
 * the row chosen for editing, as tracked by number. On submit, the signature is uploaded if
 * needed, stamped on every weighing, and the list is posted as JSON to the handover insert
 * endpoint.
 */
package com.zz.yt.zs.solid.waste.fragments.handover;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindArray;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;
import com.zz.yt.zs.solid.waste.mvp.impl.handover.HandoverAbolishModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.popup.utils.VehicleUtils;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 医院交接
 */
public class HandoverAbolishFragment extends BaseInAndOutFragment<HandoverBean> {

    /**
     * Filled from the waste_type_names array by the view binding; it is the choice list for the
     * waste-name picker.
     */
    @BindArray(R.array.waste_type_names)
    String[] wasteNames;//医疗废物名称

    /**
     * Local path of the signature returned under request code 10485; it is shown in the signature
     * row and uploaded by putSign. It starts empty so getCustomizationBean can pass it before any
     * signing.
     */
    private String signUrl = "";
    /**
     * Value returned by the signature upload; submit checks it before signUrl, so a later attempt
     * reuses it instead of uploading again.
     */
    private String urlFile;//签字
    /**
     * Names of the loaded units, made from unitTypeBeans by OverUtil.getStringName. It stays null
     * until the first successful load, which getCustomizationBean and the unit picker both check.
     */
    private List<String> unitType;//重量单位
    private List<DictionaryBean> unitTypeBeans;//重量单位
    private CompanyDateBean companyDateBean;//产生企业
    /**
     * Target of the next scan result in printCallback: -1 inserts a new weighing, and any other
     * value replaces the weighing at that adapter position.
     */
    private int number;//称重项位置，-1 为新增


    /**
     * 适配
     */
    @Override
    protected void adaptation() {
        mTitle.setVisibility(View.GONE);
        // Rows are built before units arrive, so the unit row starts blank unless unitType is
        // already loaded, and getUnitType replaces it later. getCustomizationBean reads
        // companyDateBean and mBundle, so getBundleData must have run first.
        informationAdapter.setData(getCustomizationBean(new HandoverBean()));
        getUnitType();
        mSubmit.setText("交接");
        mWightTitle.setText("交接称重信息");
    }

    @Override
    protected HandoverBean getTBean() {
        return new HandoverBean();
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // The producing company passed under "entry"; getCustomizationBean and printCallback
        // dereference it, so the bundle must carry it.
        companyDateBean = (CompanyDateBean) mBundle.getSerializable("entry");

    }

    @Override
    public void getJsonArray(BaseEntrie beans) {

    }

    @Override
    protected HandoverBean getOperationWarehousing(int number) {
        return null;
    }

    /**
     * 获取单位集
     */
    private void getUnitType() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks the dictionary list service only for entries of type "unitType".
        map.put("type", "unitType");
        NextObservable.getList(map, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> entrie) {
                if (entrie.isOk()) {
                    // Only the unit row is replaced here, so the first loaded unit shows as the
                    // default and the other rows keep what was entered.
                    DataBean<DictionaryBean> data = entrie.getData(new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType(), true);
                    // A missing or empty list leaves unitType unchanged and only shows a toast.
                    if (data != null && data.getData() != null && data.getData().size() > 0) {
                        unitTypeBeans = data.getData();
                        unitType = OverUtil.getStringName(unitTypeBeans);

                        if (informationAdapter != null) {
                            // Pending edits are saved into the rows before one row is swapped.
                            informationAdapter.setViewDate();
                            for (int i = 0; i < informationAdapter.getData().size(); i++) {
                                if (informationAdapter.getData().get(i).getTitle().equals("重量单位")) {
                                    informationAdapter.getData().set(i, new InfoItemBean("重量单位", unitType.get(0), 4, true, true));
                                    informationAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort("暂无单位！");
                    }
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    /**
     * 提交交接数据
     */
    @Override
    protected void submit() {
        // Edits are committed before checkDate and the signature branch read the rows.
        informationAdapter.setViewDate();
        if (checkDate()) {
            List<HandoverBean> list = new ArrayList<>();
            // Copies the adapter data so that dropping the last entry leaves the adapter list
            // intact.
            list.addAll(addWeighAdapter.getData());
            // The last entry is the trailing weigh row that onItemChildClick treats as "add new",
            // not a real weighing. For example, two weighings plus that row give a list of two,
            // while no weighings give an empty list and the "请先称重" toast.
            list.remove(list.size() - 1);
            if (list.size() > 0) {
                // A value already in urlFile is sent directly. Otherwise the local signature in
                // signUrl is uploaded first by putSign, which then calls putData. With neither,
                // the user is asked to sign.
                if (OverUtil.isStringNull(urlFile)) {
                    putData(list, urlFile);
                } else if (OverUtil.isStringNull(signUrl)) {
                    putSign(list);
                } else {
                    ToastUtils.showShort("请签字");
                }
            } else {
                ToastUtils.showShort("请先称重");
            }
        }
    }

    /**
     * Checks the three user-filled fields in order and stops at the first empty one with a toast,
     * so each attempt shows only one message. Callers run setViewDate first so the contents are
     * current.
     */
    private boolean checkDate() {
        if (informationAdapter.getContents("医疗废物名称").isEmpty()) {
            ToastUtils.showShort("请选择医疗废物名称");
            return false;
        }
        if (informationAdapter.getContents("重量单位").isEmpty()) {
            ToastUtils.showShort("请选择重量单位");
            return false;
        }
        if (informationAdapter.getContents("医院交接人名称").isEmpty()) {
            ToastUtils.showShort("请输入医院交接人名称");
            return false;
        }
        return true;
    }

    /**
     * 数据集
     */
    @Override
    protected List<InfoItemBean> getCustomizationBean(HandoverBean bean) {
        // Default waste type preset in the first row; the picker can change it until a weighing
        // exists.
        String wasteName = "感染性废物";
        List<InfoItemBean> list = new ArrayList<>();
        // Type 4 rows are the ones onItemChildClick opens pickers for, and the type 9 row shows
        // the image at signUrl. The producer, driver, plate and transport company come from
        // companyDateBean, stored preferences and the bundle's "Code" entry.
        list.add(new InfoItemBean("医疗废物名称", wasteName, 4, true, true));

        InfoItemBean unitSchedulingBean = new InfoItemBean("重量单位", unitType != null ? unitType.get(0) : "", 4, true, true);
        list.add(unitSchedulingBean);

        list.add(new InfoItemBean("产生企业名称", companyDateBean.getName(), 5, false, false));
        // The hospital handler name starts empty and is required by checkDate.
        list.add(new InfoItemBean("医院交接人名称", "", 5, true, true));
        list.add(new InfoItemBean("司机名称", LattePreference.getCustomAppProfile("username"), 5, false, false));
        list.add(new InfoItemBean("车牌号", mBundle.getString("Code"), 5, false, false));
        list.add(new InfoItemBean("运输单位名称", LattePreference.getCustomAppProfile("CompanyName"), 5, false, false));
        list.add(new InfoItemBean("医院交接人签字", "", 9, true, false, signUrl, 0));

        return list;
    }


    @Override
    protected int getType() {
        return 4;
    }

    @Override
    protected void printCallback(Intent data) {
        // Combines the form's current rows with the scan result: "Wight" is parsed as the weight
        // and "QrCode" becomes the detail batch number.
        HandoverBean bean = new HandoverBean();
        bean.setType(informationAdapter.getContents("医疗废物名称"));
        // The stored unit value is looked up from the chosen name in unitTypeBeans, while the name
        // itself goes into unitCh.
        bean.setUnit(OverUtil.getValue(unitTypeBeans, informationAdapter.getContents("重量单位")));
        bean.setUnitCh(informationAdapter.getContents("重量单位"));
        bean.setWeight(Double.parseDouble(data.getStringExtra("Wight")));
        bean.setProduceName(informationAdapter.getContents("产生企业名称"));
        bean.setPlate(informationAdapter.getContents("车牌号"));
        bean.setProduceId(companyDateBean.getId());
        bean.setDetailBatchNo(data.getStringExtra("QrCode"));
        bean.setDriver(LattePreference.getCustomAppProfile("username"));
        bean.setHospitalPerson(informationAdapter.getContents("医院交接人名称"));


        // New weighings go to index 0, which keeps the trailing weigh row last so that submit can
        // drop it.
        if (number == -1) {
            addWeighAdapter.addItem(0, bean);
        } else {
            addWeighAdapter.setItem(number, bean);
        }
    }


    /**
     * 监听
     *
     * @param view     ViewGroup
     * @param childView TextView
     * @param position 位置
     */
    @Override
    public void onItemChildClick(ViewGroup view, View childView, int position) {

        switch (childView.getId()) {
            case R.id.tv_content:
                if ((informationAdapter.getData().get(position)).getType() == 4) {

                    switch ((informationAdapter.getData().get(position)).getTitle()) {
                        case "医疗废物名称":
                            // More than one entry means at least one weighing sits above the
                            // trailing row, so the waste type is locked once any weighing exists.
                            if (addWeighAdapter != null && addWeighAdapter.getData() != null && addWeighAdapter.getData().size() > 1) {
                                ToastUtils.showShort("已经选择医疗废物名称并称重不能再次更换医疗废物名称");
                            } else {
                                OverUtil.showPickerView(getContext(), -1, Arrays.asList(wasteNames), (TextView) childView, "医疗废物名称选择");
                            }
                            break;
                        case "重量单位":
                            if (unitType != null && unitType.size() > 0) {
                                OverUtil.showPickerView(getContext(), -1, unitType, (TextView) childView, "重量单位");
                            } else {
                                // With no units loaded yet, the tap retries the request instead of
                                // opening an empty picker.
                                getUnitType();
                            }
                            break;
                        case "车牌号":
                            VehicleUtils.create(getContext(), (TextView) childView);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.iv_photo://称重

                // Only the last position is the add row. For example, with three entries, position
                // 2 starts a new weighing when isF is false, and positions 0 and 1 open the edit
                // popup.
                if (addWeighAdapter.getData().size() == position + 1) {
                    if (!isF) {
                        informationAdapter.setViewDate();

                        if (checkDate()) {
                            startBluetooth(5);
                            // Set after the launch; the result arrives later in printCallback,
                            // which then inserts rather than replaces.
                            number = -1;
                        }
                    } else {
                        setEditWeight(position, childView);
                    }
                } else {
                    setEditWeight(position, childView);
                }

                break;
        }
    }

    @Override
    protected void scanResults(String result) {

    }

    @Override
    protected void setEdit(TextView edit) {

    }

    @Override
    public void getStorage(DataBean<OperationWarehousingBean> entries) {

    }

    @Override
    public WarehousingStorageModel<HandoverBean> createModel() {
        return new HandoverAbolishModel();
    }

    @Override
    public void popupOnclick(View view) {
        super.popupOnclick(view);
        switch (view.getId()) {
            case R.id.tv_edit://修改
                editWeightPopipWindow.dismiss();
                // Keeps the popup's position so the rescanned weight replaces that row; delete
                // below removes it without a new scan.
                number = editWeightPopipWindow.getPosition();
                startBluetooth(5);
                break;
            case R.id.tv_delete://删除
                editWeightPopipWindow.dismiss();
                addWeighAdapter.removeItem(editWeightPopipWindow.getPosition());
                break;
        }
    }

    /**
     * 打开打印
     */
    private void startBluetooth(int type) {
        Intent intent = new Intent(getContext(), BluetoothActivity.class);
        // Each launch gets a new tag made of "PI" plus the time string, sent as "QrCode".
        String tagNumber = "PI" + TimeT.getTimeConnect();
        intent.putExtra("QrCode", tagNumber);
        intent.putExtra("type", type);
        intent.putExtra("Name", "危废名称:" + informationAdapter.getContents("医疗废物名称"));
        intent.putExtra("TypeName", "运输司机:" + informationAdapter.getContents("司机名称"));
        intent.putExtra("Code", "产生企业名称:" + informationAdapter.getContents("产生企业名称"));
        // This outgoing "Wight" extra carries the unit name, while the result's "Wight" extra is
        // parsed as the weight.
        intent.putExtra("Wight", informationAdapter.getContents("重量单位"));
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result passes through super first; only request code 10485 is handled below, and
        // cancelled results or null intents are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 10485://签字
                    signUrl = data.getStringExtra("path");
                    // Rows are committed before the signature row is updated and redrawn, as with
                    // the other row updates here.
                    informationAdapter.setViewDate();
                    for (int i = 0; i < informationAdapter.getData().size(); i++) {
                        if (informationAdapter.getData().get(i).getTitle().equals("医院交接人签字")) {
                            informationAdapter.getData().get(i).setOption(signUrl);
                            informationAdapter.notifyItemChanged(i);
                        }

                    }
                    break;
            }
        }
    }

    private void putSign(List<HandoverBean> handoverBeans) {
        showLoadingDialog(getContext());
        // Uploads the local signature to the attachment endpoint; the loading dialog is hidden on
        // both success and error.
        NextObservable.doUpSignature("/api-web/attachment/20", signUrl, new Observer<BaseEntrie<String>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<String> entrie) {
                hideLoadingDialog();
                if (entrie.isOk()) {
                    // Kept in urlFile so that a later submit skips the upload.
                    urlFile = entrie.getData(String.class, true);
                    putData(handoverBeans, urlFile);
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    private void putData(List<HandoverBean> handoverBeans, String data) {
        // Every weighing gets the same signature value.
        for (int i = 0; i < handoverBeans.size(); i++) {
            handoverBeans.get(i).setSignUrl(data);
        }

        HashMap<String, Object> map = new HashMap<>();
        // The array is serialized to a string and then the map is serialized again, so the body
        // nests a JSON string, for example {"jsonArray":"[{...}]"}.
        map.put("jsonArray", GsonUtils.toJson(handoverBeans));
        presenter.warehousing("/api-web/hospitalTransferRecord/insert", GsonUtils.toJson(map));
    }
}
