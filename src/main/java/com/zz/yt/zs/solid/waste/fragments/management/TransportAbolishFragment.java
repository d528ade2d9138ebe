/*
 * Builds a scanned batch of waste items for one warehouse transfer, either out (出库) or in (入库),
 * chosen by the inherited isF flag. The title's scan icon opens a code scanner; scanResults drops
 * batch numbers already held and asks the presenter for the item at the matching scan endpoint,
 * and getJsonArray checks the reply before adding it. The first accepted item fills the
 * information form and sets the waste name every later scan must match. submit checks the form,
 * copies its values onto every scanned row and posts them as JSON. For outbound, an electronic
 * joint bill can be picked instead of typing the provincial bill: onAddMedical, then
 * presenter.getCompany, then getCompany opens a picker, and onActivityResult keeps the choice.
 */
package com.zz.yt.zs.solid.waste.fragments.management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.fragments.bill.AddJointMedicalFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteChoiceFragment;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.BusinessWarehousingModel;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WarehousingStoragePresenter;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class TransportAbolishFragment extends BaseInAndOutFragment<OperationWarehousingBean> implements AddJointMedicalOnClick {
    /**
     * Gets only the first accepted scan (see getJsonArray); that entry sets the waste name later
     * scans must match, and isDetailBatchNo checks new codes against this list.
     */
    private List<OperationWarehousingBean> warehousingBeans;
    private OperationWarehousingBean operationWarehousingBean;
    private List<DictionaryBean> containerTypeBeans;
    private List<String> containerType;
    /**
     * Default text for the container row: the first name in the container dictionary, or null
     * until that dictionary has loaded.
     */
    private String containerTypeCh;
    /**
     * Joint bill chosen in the picker; in outbound mode it can stand in for the provincial bill
     * number, and its produce id is sent as "one".
     */
    protected JointQueryBean jointQueryBean;
    /**
     * Mode label, shown on the submit button and built into the scan toasts.
     */
    private String submit;

    public TransportAbolishFragment() {
        super();
        warehousingBeans = new ArrayList<>();
    }

    @Override
    protected OperationWarehousingBean getTBean() {
        return new OperationWarehousingBean();
    }

    @Override
    public void getStorage(DataBean<OperationWarehousingBean> baseEntries) {

    }

    @Override
    protected void adaptation() {
        // Only outbound shows the joint-bill rows, so only it registers this fragment for their
        // add clicks; only inbound has the container row, so only it preloads the container
        // dictionary.
        if (isF) {
            submit = "出库";
            informationAdapter.setAddJointMedicalOnClick(this);
        } else {
            submit = "入库";
            getContainerType();
        }
        mSubmit.setText(submit);
        mTitle.setText(mBundle.getString("title"));
        mTitle.setTextMore(R.mipmap.scanning);
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverUtil.scanningCode(getActivity());
            }
        });
    }

    @Override
    protected int getType() {
        return 2;
    }

    private void getContainerType() {

        // Asks for the dictionary of type "containerType". Called from adaptation and again from
        // onItemChildClick while the list is still empty.
        HashMap<String, Object> ms = new HashMap<>();
        ms.put("type", "containerType");
        NextObservable.getList(ms, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> baseEntries) {

                if (baseEntries.isOk()) {
                    DataBean<DictionaryBean> baseEntrie = baseEntries.getData(new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType(), true);
                    // On a non-empty list, keeps the beans for value lookup on submit, their names
                    // for the picker and the first name as default; an empty or missing list only
                    // shows a toast.
                    if (baseEntrie != null && baseEntrie.getData() != null && baseEntrie.getData().size() > 0) {
                        containerTypeBeans = baseEntrie.getData();
                        containerType = OverUtil.getStringName(containerTypeBeans);
                        containerTypeCh = containerType.get(0);
                        if (operationWarehousingBean == null) {
                            operationWarehousingBean = new OperationWarehousingBean();
                        }
                    } else {
                        ToastUtils.showShort("暂无装载容器！");
                    }
                } else {
                    ToastUtils.showShort(baseEntries.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void submit() {
        // Stores the form's current input, as at the other setViewDate calls, before the fields
        // are read below.
        informationAdapter.setViewDate();
        HashMap<String, Object> ms = new HashMap<>();
        if (isF) {
            // Outbound needs a provincial bill number or a chosen joint bill: blank text with
            // jointQueryBean null shows a toast and stops.
            if (informationAdapter.getContents("省平台电子联单").isEmpty()) {
                if (jointQueryBean == null) {
                    ToastUtils.showShort("省平台电子联单和市平台电子联单至少填写(选择)一个");
                    return;
                }
            }
            if (informationAdapter.getContents("出库人").isEmpty()) {
                ToastUtils.showShort("请输入出库人");
                return;
            }
            // Copies the operator and remark onto every scanned row, so each element of the posted
            // array carries them.
            for (int i = 0; i < addWeighAdapter.getData().size(); i++) {
                addWeighAdapter.getData().get(i).setCreateUser(informationAdapter.getContents("出库人"));
                addWeighAdapter.getData().get(i).setRemark(informationAdapter.getContents("备注"));
            }
            // "one" is sent only when a joint bill was chosen, but "code" is always sent, even
            // when blank.
            if (jointQueryBean != null) {
                ms.put("one", jointQueryBean.getProduceId());
            }
            ms.put("code", informationAdapter.getContents("省平台电子联单"));
        } else {
            if (informationAdapter.getContents("入库人").isEmpty()) {
                ToastUtils.showShort("请输入入库人");
                return;
            }
            if (informationAdapter.getContents("送货人").isEmpty()) {
                ToastUtils.showShort("请输入送货人");
                return;
            }
            if (informationAdapter.getContents("装载容器").isEmpty()) {
                ToastUtils.showShort("请输入装载容器");
                return;
            }
            if (informationAdapter.getContents("存放仓库").isEmpty()) {
                ToastUtils.showShort("请输入存放仓库");
                return;
            }
            for (int i = 0; i < addWeighAdapter.getData().size(); i++) {
                addWeighAdapter.getData().get(i).setCreateUser(informationAdapter.getContents("入库人"));
                addWeighAdapter.getData().get(i).setDeliveryUser(informationAdapter.getContents("送货人"));
                // The form holds the container's display name; OverUtil.getValue maps it back
                // through containerTypeBeans to the dictionary value stored on the row.
                addWeighAdapter.getData().get(i).setLoadDevice(OverUtil.getValue(containerTypeBeans, informationAdapter.getContents("装载容器")));
                addWeighAdapter.getData().get(i).setLoadIn(informationAdapter.getContents("存放仓库"));
                addWeighAdapter.getData().get(i).setRemark(informationAdapter.getContents("备注"));
            }
        }

        // The rows become a JSON string, and the whole map is serialized again below, so jsonArray
        // is sent as a string nested inside the body.
        ms.put("jsonArray", GsonUtils.toJson(addWeighAdapter.getData()));

        // Posts only when at least one item was scanned, to the transferOut or transferIn endpoint
        // according to isF; otherwise it asks the user to scan first.
        if (addWeighAdapter != null && addWeighAdapter.getData() != null
                && addWeighAdapter.getData().size() > 0) {
            presenter.warehousing(isF ? "/api-web/wasteBusinessOut/transferOut" : "/api-web/wasteBusinessIn/transferIn", GsonUtils.toJson(ms));
        } else {
            ToastUtils.showShort("请先扫描二维码");
        }
    }

    @Override
    protected List<InfoItemBean> getCustomizationBean(OperationWarehousingBean entries) {
        List<InfoItemBean> beanList = new ArrayList<>();
        beanList.add(new InfoItemBean("危废名称", entries.getWasteName(), 5, false, false));
        beanList.add(new InfoItemBean("类别名称", entries.getWasteTypeName(), 5, false, false));
        // The waste class and code rows appear only when the stored companyType profile value
        // equals "0".
        if ("0".equals(LattePreference.getCustomAppProfile("companyType"))) {
            beanList.add(new InfoItemBean("危废类别", entries.getWasteType(), 5, false, false));
            beanList.add(new InfoItemBean("危废代码", entries.getWasteCode(), 5, false, false));
        }
        beanList.add(new InfoItemBean("危废转移联单", entries.getBillCode(), 5, false, false));
        beanList.add(new InfoItemBean("单位", entries.getUnitCh(), 5, false, false));
        beanList.add(new InfoItemBean("备注", informationAdapter.getContents("备注"), 5, true, false));
        if (!isF) {
            beanList.add(new InfoItemBean("入库人", informationAdapter.getContents("入库人"), 5, true, true, 32));
            beanList.add(new InfoItemBean("送货人", informationAdapter.getContents("送货人"), 5, true, true, 32));
            // This row's type 4 is what onItemChildClick matches to open the container picker.
            beanList.add(new InfoItemBean("装载容器", containerTypeCh, 4, true, true));
            beanList.add(new InfoItemBean("存放仓库", informationAdapter.getContents("存放仓库"), 5, true, true));
        } else {
            beanList.add(new InfoItemBean("出库人", informationAdapter.getContents("出库人"), 5, true, true, 32));
            beanList.add(new InfoItemBean("省平台电子联单", informationAdapter.getContents("省平台电子联单"), 5, true, false, "", 0));
            beanList.add(new InfoItemBean("联单选择", "", 6));
            // The chosen joint-bill row appears only after a pick; the add row after it is always
            // present in outbound mode.
            if (jointQueryBean != null) {
                beanList.add(new InfoItemBean("添加电子联单", "", 7, false, false, jointQueryBean, 0));
            }
            beanList.add(new InfoItemBean("添加电子联单", "", 8));
        }

        return beanList;
    }

    @Override
    protected OperationWarehousingBean getOperationWarehousing(int position) {
        return null;
    }

    @Override
    protected void scanResults(String code) {
        // A batch number already held is rejected before any request; otherwise the code is
        // appended to the mode's scan path and the reply arrives in getJsonArray.
        if (isDetailBatchNo(code)) {
            HashMap<String, Object> ms = new HashMap<>();
            ((WarehousingStoragePresenter<OperationWarehousingBean>) presenter).getJsonArray(isF ? "/api-web/wasteBusinessOut/transferScan/" + code : "/api-web/wasteBusinessIn/transferScan/" + code, ms);
        }
    }

    @Override
    protected void setEdit(TextView mEdit) {
        mEdit.setVisibility(View.GONE);
    }

    @Override
    protected void printCallback(Intent data) {

    }

    /**
     * Returns true when the code is new. Only warehousingBeans is searched, so just codes in that
     * list count as already scanned.
     */
    private boolean isDetailBatchNo(String code) {
        if (warehousingBeans != null && warehousingBeans.size() > 0) {
            for (int i = 0; i < warehousingBeans.size(); i++) {
                if (warehousingBeans.get(i).getDetailBatchNo().equals(code)) {
                    ToastUtils.showShort("此危废已扫描！");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onItemChildClick(ViewGroup adapter, View view, int position) {
        // The photo icon opens the weight editor for that row. A tap on a type-4 row opens the
        // container picker, or starts a dictionary fetch when none is loaded, and then the user
        // must tap again.
        switch (view.getId()) {
            case R.id.iv_photo:
                setEditWeight(position, view);
                break;
            case R.id.tv_content:
                if (informationAdapter.getData().get(position).getType() == 4) {
                    if (containerType != null && containerType.size() > 0) {
                        OverUtil.showPickerView(getContext(), -1, containerType, ((TextView) view), "装载容器");
                    } else {
                        getContainerType();
                    }
                }
                break;
        }
    }

    @Override
    public WarehousingStorageModel<OperationWarehousingBean> createModel() {
        return new BusinessWarehousingModel();
    }

    @Override
    public void getJsonArray(BaseEntrie entries) {
        if (entries != null && entries.isOk()) {
            OperationWarehousingBean operationWarehousingBean = (OperationWarehousingBean) entries.getData(new TypeToken<OperationWarehousingBean>() {
            }.getType(), true);
            if (warehousingBeans == null || warehousingBeans.size() == 0) {
                if (warehousingJudgment(operationWarehousingBean)) {
                    warehousingBeans.add(operationWarehousingBean);
                    this.operationWarehousingBean = operationWarehousingBean;
                    // Stores typed values first, since the rebuild below reads them back through
                    // getContents.
                    informationAdapter.setViewDate();//暂存一下数据
                    informationAdapter.setData(getCustomizationBean(this.operationWarehousingBean));
                    addWeighAdapter.setData(warehousingBeans);
                }
            } else {
                if (warehousingBeans.get(0).getWasteName().equals(operationWarehousingBean.getWasteName())) {
                    if (warehousingJudgment(operationWarehousingBean)) {
                        addWeighAdapter.addItem(0, operationWarehousingBean);
                    }
                } else {
                    ToastUtils.showShort("批量" + submit + " 的危废必须为同一种，请重新扫码");
                }
            }
        } else {
            ToastUtils.showShort("没有发现此种危废或者已经" + submit);
        }
    }

    @Override
    public void popupOnclick(View view) {
        super.popupOnclick(view);
        switch (view.getId()) {
            case R.id.tv_delete:
                editWeightPopipWindow.dismiss();
                addWeighAdapter.removeItem(editWeightPopipWindow.getPosition());
                break;
        }
    }


    @Override
    public void onChoice(View view, int position, String text) {

    }

    /**
     * Status check for a scanned item. Inbound needs getpIsOut() == 1, and both modes need
     * getbIsIn() == 0. Example: inbound with pIsOut 0 shows a toast and returns false, so the item
     * is not added.
     */
    private boolean warehousingJudgment(OperationWarehousingBean operationWarehousingBean) {
        if (!isF) {
            if (operationWarehousingBean.getpIsOut() != 1) {
                ToastUtils.showShort("此危废产废端未出库!");
                return false;
            }
        }
        if (isF) {//出库
            if (operationWarehousingBean.getbIsIn() != 0) {
                ToastUtils.showShort("此危废经营端已经出库!");
                return false;
            }
        } else {//入库
            if (operationWarehousingBean.getbIsIn() != 0) {
                ToastUtils.showShort("此危废经营端已经入库!");
                return false;
            }
        }
        return true;
    }

    @Override
    public void getCompany(List<JointQueryBean> jointQueryBeans) {
        if (jointQueryBeans != null && jointQueryBeans.size() > 0) {
            this.jointQueryBeans = jointQueryBeans;
            LinkedHashMap<String, Object> ms = new LinkedHashMap<>();
            ms.put("OPERATE", this.jointQueryBeans);
            SerializableMap myMap = new SerializableMap();
            myMap.setMap(ms);
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", myMap);
            Intent intent = new Intent(getContext(), BaseProcessActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("title", "产废出库电子联单选择");
            intent.putExtra("fragmentString", WasteChoiceFragment.class.getName());
            startActivityForResult(intent, AddJointMedicalFragment.BACK);
        } else {
            ToastUtils.showShort("暂无可选电子联单!");
        }
    }

    @Override
    public void onAddMedical(int position) {
        presenter.getCompany();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AddJointMedicalFragment.BACK) {
                if (data != null) {
                    jointQueryBean = (JointQueryBean) data.getSerializableExtra("OPERATE");
                    OperationWarehousingBean ms;
                    if (warehousingBeans == null || warehousingBeans.size() <= 0) {
                        ms = new OperationWarehousingBean();
                    } else {
                        ms = warehousingBeans.get(0);
                    }
                    informationAdapter.setViewDate();//暂存一下数据
                    informationAdapter.setData(getCustomizationBean(ms));
                }

            }
        }
    }
}
