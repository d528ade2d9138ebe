/*
 * Runs the business-side batch inbound or outbound screen for scanned waste, with the mode taken
 * from isF. adaptation sets the button label and, for inbound, loads the container dictionary.
 * Each scan goes through scanResults and the duplicate check, then a presenter query. The answer
 * arrives in getJsonArray, which checks the bean's status flags and keeps the batch to one waste
 * name. The first accepted bean builds the shared form and seeds addWeighAdapter. submit validates
 * the form, copies its values onto every row and posts them all as one JSON array to the mode's
 * saveBatch endpoint.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.BusinessWarehousingModel;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WarehousingStoragePresenter;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusinessWarehousingFragment extends BaseInAndOutFragment<OperationWarehousingBean> {

    /**
     * Action label for the current mode, either "出库" (outbound) or "入库" (inbound); it is shown on
     * the submit button and built into the batch and not-found toasts.
     */
    private String submit;
    /**
     * Scanned beans that the duplicate check reads; the first accepted bean is added here and the
     * list is handed to addWeighAdapter.
     */
    private List<OperationWarehousingBean> warehousingBeans = new ArrayList<>();
    private OperationWarehousingBean operationWarehousingBean;
    /**
     * Dictionary entries for load containers; submit uses them to map the chosen display name back
     * to its stored value.
     */
    private List<DictionaryBean> containerTypeBeans;
    /**
     * Display names derived from containerTypeBeans for the picker; it stays null until a fetch
     * returns at least one entry.
     */
    private List<String> containerType;

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    protected OperationWarehousingBean getTBean() {
        return new OperationWarehousingBean();
    }

    @Override
    protected void adaptation() {
        // Only the inbound form has a container row, so the container dictionary is fetched only
        // when isF is false.
        if (isF) {
            submit = "出库";
        } else {
            submit = "入库";
            //获取装载容器
            getContainerType();
        }
        mSubmit.setText(submit);
        mTitle.setText(mBundle.getString("title"));
        mTitle.setTextMore(R.mipmap.scanning);
        // The title's extra icon opens the scanner; the scanned text comes back through
        // scanResults.
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverUtil.scanningCode(getActivity());
            }
        });
    }

    /**
     * First container name, used as the default value of the container row; it stays null if the
     * fetch fails or returns an empty list, so the row then starts blank.
     */
    private String containerTypeCh;
    private void getContainerType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "containerType");
        // Asks for the dictionary of type "containerType"; errors, an unsuccessful response and an
        // empty list each end only in a toast.
        NextObservable.getList(map, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> entries) {
                if (entries.isOk()) {
                    DataBean<DictionaryBean> dataBean = entries.getData(new TypeToken<DataBean<DictionaryBean>>() {
                    }.getType(), true);
                    if (dataBean!=null && dataBean.getData()!=null && dataBean.getData().size()>0) {
                        containerTypeBeans = dataBean.getData();
                        containerType = OverUtil.getStringName(containerTypeBeans);
                        containerTypeCh = containerType.get(0);
                        if (operationWarehousingBean == null) {
                            operationWarehousingBean = new OperationWarehousingBean();
                        }
                    } else {
                        ToastUtils.showShort("暂无装载容器！");
                    }
                } else {
                    ToastUtils.showShort(entries.getMsg());
                }
            }
        });
    }

    @Override
    protected void submit() {
        informationAdapter.setViewDate();
        if (!isF) {
            // Inbound needs four filled fields; the first empty one shows its prompt and aborts
            // before any row is changed.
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
            // Copies the one shared form onto every scanned row, so all records in the batch carry
            // the same people, warehouse and remark; the container's display name is turned into
            // its dictionary value through getValue.
            for (int i = 0; i < addWeighAdapter.getData().size(); i++) {
                addWeighAdapter.getData().get(i).setCreateUser(informationAdapter.getContents("入库人"));
                addWeighAdapter.getData().get(i).setDeliveryUser(informationAdapter.getContents("送货人"));
                addWeighAdapter.getData().get(i).setLoadDevice(OverUtil.getValue(containerTypeBeans, informationAdapter.getContents("装载容器")));
                addWeighAdapter.getData().get(i).setLoadIn(informationAdapter.getContents("存放仓库"));
                addWeighAdapter.getData().get(i).setRemark(informationAdapter.getContents("备注"));
            }
        } else {
            if (informationAdapter.getContents("出库人").isEmpty()) {
                ToastUtils.showShort("请输入出库人");
                return;
            }
            for (int i = 0; i < addWeighAdapter.getData().size(); i++) {
                addWeighAdapter.getData().get(i).setCreateUser(informationAdapter.getContents("出库人"));
                addWeighAdapter.getData().get(i).setRemark(informationAdapter.getContents("备注"));
            }
        }
        // This check comes after the copy loops; a loop over an empty list does nothing, so a
        // filled form with no scans still stops here with the scan prompt.
        if (addWeighAdapter == null || addWeighAdapter.getData() == null || addWeighAdapter.getData().size() <= 0) {
            ToastUtils.showShort("请先扫描二维码");
            return;
        }
        Gson gson = new Gson();
        // All rows are sent as one JSON array to the outbound or inbound saveBatch path, chosen by
        // isF.
        presenter.warehousing(isF ? "/api-web/wasteBusinessOut/saveBatch" : "/api-web/wasteBusinessIn/saveBatch", gson.toJson(addWeighAdapter.getData()));
    }

    @Override
    protected void printCallback(Intent data) {

    }

    @Override
    protected OperationWarehousingBean getOperationWarehousing(int pos) {
        return null;
    }

    @Override
    protected List<InfoItemBean> getCustomizationBean(OperationWarehousingBean bean) {
        // The first rows are read-only details of the scanned bean. The category and code rows
        // appear only when the stored companyType is "0". The editable rows then differ by mode,
        // and a remark row always comes last.
        List<InfoItemBean> itemBeans = new ArrayList<>();
        itemBeans.add(new InfoItemBean("危废名称", bean.getWasteName(), 5, false, false));
        itemBeans.add(new InfoItemBean("类别名称", bean.getWasteTypeName(), 5, false, false));
        if ("0".equals(LattePreference.getCustomAppProfile("companyType"))) {
            itemBeans.add(new InfoItemBean("危废类别", bean.getWasteType(), 5, false, false));
            itemBeans.add(new InfoItemBean("危废代码", bean.getWasteCode(), 5, false, false));
        }
        itemBeans.add(new InfoItemBean("危废转移联单", bean.getBillCode(), 5, false, false));
        itemBeans.add(new InfoItemBean("单位", bean.getUnitCh(), 5, false, false));
        if (!isF) {
            itemBeans.add(new InfoItemBean("入库人", "", 5, true, true, 32));
            itemBeans.add(new InfoItemBean("送货人", "", 5, true, true, 32));
            // Type 4 is the value onItemChildClick checks to open the container picker for this
            // row; the row starts with the default name.
            itemBeans.add(new InfoItemBean("装载容器", containerTypeCh, 4, true, true));
            itemBeans.add(new InfoItemBean("存放仓库", "", 5, true, true));
        } else {
            itemBeans.add(new InfoItemBean("出库人", "", 5, true, true, 32));
        }
        itemBeans.add(new InfoItemBean("备注", "", 5, true, false));
        return itemBeans;
    }

    @Override
    protected void scanResults(String content) {
        // A repeated batch number stops here before any request. Outbound queries the
        // business-side inbound detail, and inbound queries the producer-side bill.
        if (isDetailBatchNo(content)) {
            //扫描二维码提交批次号查询危废信息
            HashMap<String, Object> map = new HashMap<>();
            map.put("detailBatchNo", content);
            ((WarehousingStoragePresenter) presenter).getJsonArray(isF ? "/api-web/wasteBusinessIn/queryWasteDetail" : "/api-web/wasteProduceIn/queryWasteBill", map);
        }
    }

    @Override
    public void getStorage(DataBean<OperationWarehousingBean> entries) {

    }

    @Override
    protected void setEdit(TextView edit) {
        edit.setVisibility(View.GONE);
    }

    /**
     * Example: if warehousingBeans holds a bean with batch "A1", scanning "A1" again shows the
     * already-scanned toast and returns false.
     */
    private boolean isDetailBatchNo(String detailBatchNo) {
        if (warehousingBeans != null && warehousingBeans.size()>0){
            for (int i=0; i<warehousingBeans.size(); i++){
                if (warehousingBeans.get(i).getDetailBatchNo().equals(detailBatchNo)){
                    ToastUtils.showShort("此危废已扫描！");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onItemChildClick(ViewGroup adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_photo:
                setEditWeight(position, view);
                break;
            case R.id.tv_content:
                // The picker opens only when the names are loaded; otherwise the list is fetched
                // again and the user has to tap once more.
                if (informationAdapter.getData().get(position).getType() == 4) {
                    if (containerType!=null && containerType.size()>0) {
                        OverUtil.showPickerView(getContext(), -1, containerType, (TextView) view, "装载容器");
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
            OperationWarehousingBean bean = (OperationWarehousingBean) entries.getData(new TypeToken<OperationWarehousingBean>() {
            }.getType(), true);
            // The first accepted scan defines the batch: the bean goes into the list, the form is
            // rebuilt from it, and the list is given to the adapter.
            if (warehousingBeans == null || warehousingBeans.size() == 0) {
                if (warehousingJudgment(bean)) {
                    warehousingBeans.add(bean);
                    operationWarehousingBean = bean;
                    informationAdapter.setData(getCustomizationBean(operationWarehousingBean));
                    addWeighAdapter.setData(warehousingBeans);
                }
            } else {
                // Later scans must have the same waste name as the first bean; accepted ones are
                // inserted at index 0, so the newest row is on top.
                if (warehousingBeans.get(0).getWasteName().equals(bean.getWasteName())) {
                    if (warehousingJudgment(bean)) {
                        addWeighAdapter.addItem(0, bean);
                    }
                } else {
                    ToastUtils.showShort("批量" + submit + " 的危废必须为同一种，请重新扫码");
                }
            }
        } else {
            // Reached when the response is null or not ok.
            ToastUtils.showShort("没有发现此种危废或者已经" + submit);
        }
    }

    @Override
    public void popupOnclick(View parent) {
        super.popupOnclick(parent);
        // The delete button of the weight-edit popup closes it and removes the row at the position
        // the popup was opened for; super handles the popup first.
        if (parent.getId() == R.id.tv_delete) {
            editWeightPopipWindow.dismiss();
            addWeighAdapter.removeItem(editWeightPopipWindow.getPosition());
        }
    }

    private boolean warehousingJudgment(OperationWarehousingBean bean) {
        // Inbound needs the producer side to have shipped, which means pIsOut equals 1; both modes
        // need bIsIn equal to 0. Example: an inbound bean with pIsOut 1 and bIsIn 0 passes, and
        // the same bean with bIsIn 1 is rejected with the already-stored toast.
        if (!isF && bean.getpIsOut() != 1) {
            ToastUtils.showShort("此危废产废端未出库!");
            return false;
        }
        if (isF) {
            if (bean.getbIsIn() != 0) {
                ToastUtils.showShort("此危废经营端已经出库!");
                return false;
            }
        } else {
            if (bean.getbIsIn() != 0) {
                ToastUtils.showShort("此危废经营端已经入库!");
                return false;
            }
        }
        return true;
    }
}
