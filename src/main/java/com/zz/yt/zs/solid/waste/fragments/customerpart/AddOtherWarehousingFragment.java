/*
 * Builds the "other inbound" screen for hazardous waste. It shows a form of producer, transport
 * and storage fields above a list of weighed items, and the items are sent as one batch. On setup
 * it fires three independent requests: the weight-unit dictionary, the container dictionary and
 * the waste catalogue. Each caches its beans and display names in fields, and a picker tap
 * re-requests any list that is still empty. Tapping the last weigh row validates the form and
 * starts BluetoothActivity; printCallback then builds an item from the form, the chosen catalogue
 * entry and the Intent's weight and batch extras. The shared field number decides whether that
 * item is inserted at the top or replaces an edited row. Submitting re-validates and posts every
 * row except the last as JSON.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.AddOtherWarehousingModel;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 其它入库 模块处理界面
 */
public class AddOtherWarehousingFragment extends BaseInAndOutFragment<OperationWarehousingBean> {
    /**
     * Picker contents, which stay null until their request returns at least one entry;
     * onItemChildClick uses that null or empty state to decide whether to show a picker or
     * re-request.
     */
    private List<String> unitType, containerType, warehousing;  //重量单位  装载容器  货物类型
    private List<DictionaryBean> unitTypeBeans, containerTypeBeans;
    /**
     * Waste catalogue entries, which getOptions and getOperationWarehousing search by exact name
     * match against the picked 危废名称 text.
     */
    private List<OperationWarehousingBean> warehousingBeans;
    /**
     * Target row for the next weighing result: -1 inserts at index 0, and any other value replaces
     * that row. It starts at 0, the Java int default, until a click or popup sets it.
     */
    private int number;

    @Override
    protected OperationWarehousingBean getTBean() {
        return new OperationWarehousingBean();
    }

    @Override
    public WarehousingStorageModel<OperationWarehousingBean> createModel() {
        return new AddOtherWarehousingModel();
    }

    @Override
    protected void adaptation() {
        mTitle.setVisibility(View.GONE);
        // The form starts from an empty bean, so the picker rows and the rows filled with literal
        // "" start blank.
        informationAdapter.setData(getCustomizationBean(new OperationWarehousingBean()));
        // The three requests run concurrently and may finish in any order; nothing waits on them,
        // so a picker opened before its data arrives triggers a fresh request instead.
        getUnitType();
        getContainerType();
        getWaste();
    }

    /**
     * 获取装载容器
     */
    private void getContainerType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "containerType");
        // A failed call, a non-ok entrie or an empty list only shows a toast and leaves the cached
        // lists as they were.
        NextObservable.getList(map, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> entrie) {
                if (entrie.isOk()) {
                    // An anonymous TypeToken subclass keeps the generic DataBean<DictionaryBean>
                    // type, which erasure would otherwise lose, so the data can be parsed into the
                    // right element type.
                    Type type = new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType();
                    DataBean<DictionaryBean> bean = entrie.getData(type, true);
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        containerTypeBeans = bean.getData();
                        containerType = OverUtil.getStringName(containerTypeBeans);
                    } else {
                        ToastUtils.showShort("暂无装载容器！");
                    }
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    /**
     * 获取 单位
     */
    private void getUnitType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "unitType");
        NextObservable.getList(map, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> entrie) {
                if (entrie.isOk()) {
                    Type type = new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType();
                    DataBean<DictionaryBean> bean = entrie.getData(type, true);
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        unitTypeBeans = bean.getData();
                        unitType = OverUtil.getStringName(unitTypeBeans);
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
     * 获取 危废
     */
    private void getWaste() {
        HashMap<String, Object> map = new HashMap<>();
        // Only page 0 with up to 100 entries is fetched, so the picker and the name lookups see at
        // most 100 waste entries.
        map.put("currentPage", 0);
        map.put("pageSize", 100);
        NextObservable.getWarehousing("/api-web/waste/query", map, new Observer<BaseEntrie<DataBean<OperationWarehousingBean>>>() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<OperationWarehousingBean>> entrie) {
                if (entrie.isOk()) {
                    Type type = new TypeToken<DataBean<OperationWarehousingBean>>() {
                    }.getType();
                    DataBean<OperationWarehousingBean> bean = entrie.getData(type, true);
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        warehousingBeans = bean.getData();
                        warehousing = getWarehousingName(warehousingBeans);
                    } else {
                        ToastUtils.showShort("暂无危废！");
                    }
                } else {
                    ToastUtils.showShort(entrie.getMsg());
                }
            }
        });
    }

    /**
     * Yields one name per bean in the same order, so picker index i corresponds to
     * warehousingBeans index i.
     */
    private List<String> getWarehousingName(List<OperationWarehousingBean> beans) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            list.add(beans.get(i).getName());
        }
        return list;
    }


    @Override
    protected void submit() {
        // Called before every checkDate, here and in onItemChildClick, ahead of reading the form
        // contents.
        informationAdapter.setViewDate();
        List<OperationWarehousingBean> all = new ArrayList<>();
        // Copies the adapter rows into a separate list, so the removal below does not touch the
        // adapter's own data.
        all.addAll(addWeighAdapter.getData());
        if (checkDate()) {
            // The last adapter row is the one whose photo tap starts a new weighing, not a weighed
            // item, so it is dropped. For example, 3 rows upload 2, and a single row leaves
            // nothing and shows 请先称重.
            all.remove(all.size() - 1);
            if (all.size() > 0) {
                presenter.warehousing("/api-web/wasteBusinessIn/saveBatch", GsonUtils.toJson(all));
            } else {
                ToastUtils.showShort("请先称重");
            }
        }
    }

    /**
     * 检查数据
     */
    private boolean checkDate() {
        // Checks fields in form order and stops at the first empty one with its own toast. 备注 is
        // the only form field not checked.
        if (informationAdapter.getContents("危废名称").isEmpty()) {
            ToastUtils.showShort("请选择危废名称");
            return false;
        }
        if (informationAdapter.getContents("产废公司名称").isEmpty()) {
            ToastUtils.showShort("请输入产废公司名称");
            return false;
        }
        if (informationAdapter.getContents("产废公司联系人").isEmpty()) {
            ToastUtils.showShort("请输入产废公司联系人");
            return false;
        }
        if (informationAdapter.getContents("产废公司联系电话").isEmpty()) {
            ToastUtils.showShort("请输入产废公司联系电话");
            return false;
        }
        if (informationAdapter.getContents("产废公司地址").isEmpty()) {
            ToastUtils.showShort("请输入产废公司地址");
            return false;
        }
        if (informationAdapter.getContents("产废公司代码").isEmpty()) {
            ToastUtils.showShort("请输入产废公司代码");
            return false;
        }
        if (informationAdapter.getContents("运输车辆车牌号").isEmpty()) {
            ToastUtils.showShort("请输入运输车辆车牌号");
            return false;
        }
        if (informationAdapter.getContents("运输司机").isEmpty()) {
            ToastUtils.showShort("请输入运输司机");
            return false;
        }
        if (informationAdapter.getContents("入库人").isEmpty()) {
            ToastUtils.showShort("请输入入库人");
            return false;
        }
        if (informationAdapter.getContents("装载容器").isEmpty()) {
            ToastUtils.showShort("请选择装载容器");
            return false;
        }
        if (informationAdapter.getContents("重量单位").isEmpty()) {
            ToastUtils.showShort("请选择重量单位");
            return false;
        }
        if (informationAdapter.getContents("存放仓库").isEmpty()) {
            ToastUtils.showShort("请输入存放仓库");
            return false;
        }
        return true;
    }

    @Override
    protected List<InfoItemBean> getCustomizationBean(OperationWarehousingBean bean) {
        List<InfoItemBean> list = new ArrayList<>();
        // Arguments are title, initial value, a row type and two flags. Type 4 marks the picker
        // rows that onItemChildClick handles, and the last flag is false only for 备注, the one
        // field checkDate skips.
        list.add(new InfoItemBean("危废名称", bean.getWasteName(), 4, true, true));
        list.add(new InfoItemBean("产废公司名称", bean.getProduceCompany(), 5, true, true));
        list.add(new InfoItemBean("产废公司联系人", bean.getProduceContactPerson(), 5, true, true));
        list.add(new InfoItemBean("产废公司联系电话", bean.getProduceContactPhone(), 5, true, true, 0, 3));
        list.add(new InfoItemBean("产废公司地址", bean.getProduceAddress(), 5, true, true));
        list.add(new InfoItemBean("产废公司代码", bean.getProduceCode(), 5, true, true));
        list.add(new InfoItemBean("运输车辆车牌号", bean.getPlate(), 5, true, true));
        list.add(new InfoItemBean("运输司机", bean.getDriver(), 5, true, true));
        list.add(new InfoItemBean("入库人", "", 5, true, true, 32));
        list.add(new InfoItemBean("装载容器", "", 4, true, true));
        list.add(new InfoItemBean("重量单位", "", 4, true, true));
        list.add(new InfoItemBean("存放仓库", "", 5, true, true));
        list.add(new InfoItemBean("备注", "", 5, true, false));
        return list;
    }

    @Override
    public void getStorage(DataBean<OperationWarehousingBean> entries) {

    }

    @Override
    public void getJsonArray(BaseEntrie<OperationWarehousingBean> entries) {

    }

    /**
     * This int overload always returns null; startBluetooth uses the String overload further down.
     */
    @Override
    protected OperationWarehousingBean getOperationWarehousing(int position) {
        return null;
    }

    @Override
    protected void printCallback(Intent data) {
        OperationWarehousingBean bean = new OperationWarehousingBean();
        // getOptions falls back to 0, so a name with no match takes its type, name, code and
        // detail name from the first catalogue entry.
        int options = getOptions(informationAdapter.getContents("危废名称"));
        bean.setWasteType(warehousingBeans.get(options).getType());
        bean.setWasteName(warehousingBeans.get(options).getName());
        bean.setWasteDetailName(warehousingBeans.get(options).getDetailName());
        bean.setWasteCode(warehousingBeans.get(options).getCode());
        bean.setWasteTypeName(warehousingBeans.get(options).getTypeName());
        bean.setProduceCompany(informationAdapter.getContents("产废公司名称"));
        bean.setProduceContactPerson(informationAdapter.getContents("产废公司联系人"));
        bean.setProduceContactPhone(informationAdapter.getContents("产废公司联系电话"));
        bean.setProduceAddress(informationAdapter.getContents("产废公司地址"));
        bean.setProduceCode(informationAdapter.getContents("产废公司代码"));
        bean.setPlate(informationAdapter.getContents("运输车辆车牌号"));
        bean.setDriver(informationAdapter.getContents("运输司机"));
        bean.setCreateUser(informationAdapter.getContents("入库人"));
        bean.setLoadIn(informationAdapter.getContents("存放仓库"));
        // Container and unit are stored as dictionary values resolved from the displayed text,
        // while setUnitCh below keeps the displayed unit text itself.
        bean.setLoadDevice(OverUtil.getValue(containerTypeBeans, informationAdapter.getContents("装载容器")));
        bean.setUnit(OverUtil.getValue(unitTypeBeans, informationAdapter.getContents("重量单位")));
        bean.setRemark(informationAdapter.getContents("备注"));
        // The result Intent carries the weight as a string under "Wight"; startBluetooth uses the
        // same key outbound for the unit text.
        bean.setWasteWeight(Double.parseDouble(data.getStringExtra("Wight")));  //重量
        bean.setCompanyName(LattePreference.getCustomAppProfile("CompanyName"));
        bean.setCompanyId(LattePreference.getCustomAppProfile("companyId_One"));
        bean.setDetailBatchNo(data.getStringExtra("QrCode"));//批次号
        bean.setUnitCh(informationAdapter.getContents("重量单位"));//单位

        bean.setIsLocal("0");
        // With number -1 the new item goes to index 0. For example, [A, add-row] becomes [new, A,
        // add-row], which keeps the add row last for submit.
        if (number == -1) {
            addWeighAdapter.addItem(0, bean);
        } else {
            addWeighAdapter.setItem(number, bean);
        }
    }

    /**
     * Linear exact-name search returning the index, or 0 when nothing matches; unlike
     * getOperationWarehousing, it never signals a miss.
     */
    private int getOptions(String name) {
        for (int i = 0; i < warehousingBeans.size(); i++) {
            if (warehousingBeans.get(i).getName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void setEdit(TextView mTextView) {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_photo:
                // A photo tap on the last row while isF is false validates the form and starts a
                // new weighing with type 1; any other row opens the edit popup through
                // setEditWeight.
                if (addWeighAdapter.getData().size() == position + 1 && !isF) {
                    informationAdapter.setViewDate();
                    if (checkDate()) {
                        startBluetooth(1);
                        // Set after startBluetooth returns, which still precedes the activity
                        // result because startActivityForResult delivers it later.
                        number = -1;
                    }
                } else {
                    setEditWeight(position, view);
                }
                break;
            case R.id.tv_content:
                // Only type-4 rows open a picker, chosen by title. If the list is not loaded, the
                // tap only re-requests it, and the user must tap again once it arrives.
                if (((InfoItemBean) informationAdapter.getData().get(position)).getType() == 4) {
                    switch (((InfoItemBean) informationAdapter.getData().get(position)).getTitle()) {
                        case "危废名称":
                            if (warehousing != null && warehousing.size() > 0) {
                                OverUtil.showPickerView(getContext(), -1, warehousing, (TextView) view, "危废名称");
                            } else {
                                getWaste();
                            }
                            break;
                        case "装载容器":
                            if (containerType != null && containerType.size() > 0) {
                                OverUtil.showPickerView(getContext(), -1, containerType, (TextView) view, "装载容器");
                            } else {
                                getContainerType();
                            }
                            break;
                        case "重量单位":
                            if (unitType != null && unitType.size() > 0) {
                                OverUtil.showPickerView(getContext(), -1, unitType, (TextView) view, "重量单位");
                            } else {
                                getUnitType();
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void popupOnclick(View view) {
        // The base handling runs first; then delete removes the row at the popup's position, and
        // edit records that position in number so the next result replaces that row.
        super.popupOnclick(view);
        switch (view.getId()) {
            case R.id.tv_delete:
                editWeightPopipWindow.dismiss();
                addWeighAdapter.removeItem(editWeightPopipWindow.getPosition());
                break;
            case R.id.tv_edit:
                editWeightPopipWindow.dismiss();
                number = editWeightPopipWindow.getPosition();
                // Editing passes type 2 when isF is true and 1 otherwise, the same type a new
                // weighing uses.
                startBluetooth(isF ? 2 : 1);
                break;
        }
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    protected void scanResults(String string) {

    }

    private void startBluetooth(int type) {
        // A null result, when the catalogue is not loaded or no name matches exactly, only shows a
        // toast and no activity starts.
        operationWarehousingBean = getOperationWarehousing(informationAdapter.getContents("危废名称"));
        if (operationWarehousingBean != null) {
            Intent intent = new Intent(getContext(), BluetoothActivity.class);
            // The batch code is "PI" followed by TimeT.getTimeConnect(); printCallback reads a
            // "QrCode" extra as the batch number.
            intent.putExtra("QrCode", "PI" + TimeT.getTimeConnect());
            intent.putExtra("type", type);
            intent.putExtra("Name", "化学名称:" + operationWarehousingBean.getName());
            intent.putExtra("TypeName", "危废类别:" + operationWarehousingBean.getType());
            intent.putExtra("Code", "危废代码:" + operationWarehousingBean.getCode());
            intent.putExtra("detailName", "主要成分:" + operationWarehousingBean.getComponent());
            intent.putExtra("character", "危险情况:" + operationWarehousingBean.getCharacter());
            intent.putExtra("careful", "安全措施:" + operationWarehousingBean.getCareful());
            intent.putExtra("CompanyName", informationAdapter.getContents("产废公司名称"));
            intent.putExtra("companyAddress", informationAdapter.getContents("产废公司地址"));
            intent.putExtra("companyPeople", informationAdapter.getContents("产废公司联系人"));
            intent.putExtra("companyPhone", informationAdapter.getContents("产废公司联系电话"));
            intent.putExtra("Wight", informationAdapter.getContents("重量单位"));  //单位
            intent.putExtra("dangerousType", operationWarehousingBean.getDangerousType());  //危废类型
            // Request code 1000 is the only one this class uses for the weighing activity.
            startActivityForResult(intent, 1000);
        } else {
            ToastUtils.showShort("没有发现此种危废!");
        }
    }

    /**
     * Returns the first entry whose name equals the string, or null for a null or empty catalogue
     * or when nothing matches.
     */
    private OperationWarehousingBean getOperationWarehousing(String string) {
        if (warehousingBeans != null && warehousingBeans.size() > 0) {
            for (int i = 0; i < warehousingBeans.size(); i++) {
                if (warehousingBeans.get(i).getName().equals(string)) {
                    return warehousingBeans.get(i);
                }
            }
        }
        return null;
    }

}
