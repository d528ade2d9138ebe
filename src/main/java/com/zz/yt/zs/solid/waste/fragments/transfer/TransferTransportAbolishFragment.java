/*
 * Drives a transfer stock-in or stock-out screen: the inherited isF flag selects outbound (true)
 * or inbound mode, and that choice sets the labels, required fields, URLs and form rows. A scanned
 * code calls the matching transferScan endpoint unless the code is already in warehousingBeans.
 * getJsonArray accepts the first unshipped item, which seeds the info form and the weighing list;
 * later items are accepted only if they share its name. In outbound mode the user can attach an
 * electronic manifest: onAddMedical asks the presenter for candidates, getCompany opens a chooser,
 * and onActivityResult stores the pick in jointQueryBean and rebuilds the form. submit validates
 * the form, stamps every weighed item with the form values and posts them all in one JSON body.
 */
package com.zz.yt.zs.solid.waste.fragments.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.fragments.bill.AddJointMedicalFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.BaseInAndOutFragment;
import com.zz.yt.zs.solid.waste.fragments.customerpart.WasteChoiceFragment;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.WarehousingStorageModel;
import com.zz.yt.zs.solid.waste.mvp.impl.transfer.TransferTransportAbolishModel;
import com.zz.yt.zs.solid.waste.mvp.presenters.customerpart.WarehousingStoragePresenter;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 转运入库　或 转运出库
 */
public class TransferTransportAbolishFragment extends BaseInAndOutFragment<OperationWarehousingBean> implements AddJointMedicalOnClick {


    private int number;
    /**
     * Holds scanned items and is what duplicate checks compare against. Only the first accepted
     * scan is added here, and its name is what later scans must match.
     */
    private List<OperationWarehousingBean> warehousingBeans =new ArrayList<>();
    /**
     * Holds the manifest picked in the chooser and stays null until a result arrives. Once set,
     * its produce id is sent as "one" and a row for it is shown in the form.
     */
    protected JointQueryBean jointQueryBean;

    @Override
    protected OperationWarehousingBean getTBean() {
        return new OperationWarehousingBean();
    }

    @Override
    public void getStorage(DataBean<OperationWarehousingBean> entries) {

    }

    @Override
    protected void adaptation() {
        mSubmit.setText(isF?"出库":"入库");
        mTitle.setText(mBundle.getString("title"));
        mTitle.setTextMore(R.mipmap.scanning);
        mTitle.setOnClickMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OverUtil.scanningCode(getActivity());
            }
        });
        // Registers this fragment as the adapter's add-manifest callback, so taps on that row
        // reach onAddMedical.
        informationAdapter.setAddJointMedicalOnClick(this);
    }

    @Override
    protected void submit() {
        informationAdapter.setViewDate();
        if (isF){
            if (informationAdapter.getContents("出库类别").isEmpty()){
                ToastUtils.showShort("请选择出库类别");
                return;
            }
            if (informationAdapter.getContents("出库人").isEmpty()){
                ToastUtils.showShort("请输入出库人");
                return;
            }

            // Outbound needs at least one manifest: either text in the provincial field or a
            // chosen jointQueryBean. Having both is allowed, and both are then sent.
            if (informationAdapter.getContents("省平台电子联单").isEmpty()&&jointQueryBean==null){
                ToastUtils.showShort("省平台电子联单和市平台电子联单至少填写(选择)一个");
                return;
            }
        }else {
            if (informationAdapter.getContents("打包方式").isEmpty()){
                ToastUtils.showShort("请选择打包方式");
                return;
            }
            if (informationAdapter.getContents("入库人").isEmpty()){
                ToastUtils.showShort("请输入入库人");
                return;
            }
        }



        Gson gson = new Gson();
        List<OperationWarehousingBean> list = new ArrayList<>();
        list.addAll(addWeighAdapter.getData());
        for (int i = 0; i < list.size(); i++) {
            if (isF){
                // The category maps to a status: "自行处置" gives 0, and anything else, including the
                // default "委外处置", gives 1.
                list.get(i).setStatus(informationAdapter.getContents("出库类别").equals("自行处置")?0:1);
                list.get(i).setUsername(informationAdapter.getContents("出库人"));
                list.get(i).setRemark(informationAdapter.getContents("备注"));
            }else {
                list.get(i).setUsername(informationAdapter.getContents("入库人"));
                list.get(i).setRemark(informationAdapter.getContents("备注"));
            }
        }


        // An empty weighing list means nothing was scanned, so no request is made and the user is
        // told to scan first.
        if (list.size()>0){
            HashMap<String, Object> map = new HashMap<>();
            // The item list is serialised to a JSON string first and stored as a string value.
            // After the second toJson, jsonArray therefore arrives as an escaped string inside the
            // outer object, not as a nested array.
            map.put("jsonArray", gson.toJson(list));
            if (isF){
                if (jointQueryBean!=null){
                    map.put("one", jointQueryBean.getProduceId());
                }
                if (!informationAdapter.getContents("省平台电子联单").isEmpty()){
                    map.put("code", informationAdapter.getContents("省平台电子联单"));
                }
            }



            String s = gson.toJson(map);
            // Posts through the presenter to the transferOut or transferIn endpoint, matching the
            // direction used when scanning.
            presenter.warehousing(isF?"/api-web/wasteProduceOut/transferOut":"/api-web/wasteProduceIn/transferIn", s);
        }else {
            ToastUtils.showShort("请先扫描二维码");

        }

    }



    @Override
    protected OperationWarehousingBean getOperationWarehousing(int position) {
        return warehousingBeans.get(position);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog(getContext());
    }

    //编辑和删除
    @Override
    public void popupOnclick(View v) {
        super.popupOnclick(v);
        switch (v.getId()) {
            case R.id.tv_edit:
                editWeightPopipWindow.dismiss();
                break;
            case R.id.tv_delete:
                editWeightPopipWindow.dismiss();
                // The popup is dismissed first; the row to remove is still taken from the position
                // the popup stored.
                addWeighAdapter.removeItem(editWeightPopipWindow.getPosition());
                break;
            default:
        }
    }

    @Override
    protected void scanResults(String s) {
        // A duplicate code stops here, after isDetailBatchNo has shown its toast. Otherwise the
        // scanned text becomes the last path segment of the transferScan URL, and the reply comes
        // back through getJsonArray.
        if (isDetailBatchNo(s)){
            ((WarehousingStoragePresenter) presenter).getJsonArray(isF?"/api-web/wasteProduceOut/transferScan/"+s:"/api-web/wasteProduceIn/transferScan/"+s, new HashMap<>());
        }
    }

    /**
     * 判断是否是重复条码
     *
     * @param code
     */
    private boolean isDetailBatchNo(String code) {
        // Returns true when the code is new. A null or empty list counts as new, and the first
        // matching detail batch number shows a toast and returns false.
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
    protected void setEdit(TextView tvEdit) {
        tvEdit.setVisibility(View.GONE);

    }

    @Override
    protected void printCallback(Intent data) {

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_content:
                // Only selector rows (type 4) titled 出库类别 open a picker. Other type 4 rows, such
                // as 危废名称, 打包方式 and 重量单位, do nothing here.
                if (informationAdapter.getData().get(position).getType()== 4){
                String title = informationAdapter.getData().get(position).getTitle();
                    switch (title){
                        case "出库类别":
                            List<String> strings = new ArrayList<>();
                            strings.add("委外处置");
                            strings.add("自行处置");
                            // The picker is given the tapped TextView, in which to show the chosen
                            // option.
                            OverUtil.showPickerView(getContext(),-1, strings, (TextView) view, "类别选择");
                            break;

                        default:
                    }
                }

                break;
            default:
        }

    }

    @Override
    public WarehousingStorageModel<OperationWarehousingBean> createModel() {

        return new TransferTransportAbolishModel();
    }

    @Override
    public void getCompany(List<JointQueryBean> jointQueryBeans) {
        // A null or empty candidate list only shows a toast. Otherwise the list is kept in the
        // inherited jointQueryBeans field and passed under the key OPERATE inside a
        // SerializableMap, since Bundle.putSerializable needs a Serializable value.
        if (jointQueryBeans != null && jointQueryBeans.size() > 0) {
            this.jointQueryBeans = jointQueryBeans;
            LinkedHashMap<String, Object> data = new LinkedHashMap<>();
            data.put("OPERATE", this.jointQueryBeans);
            SerializableMap myMap = new SerializableMap();
            myMap.setMap(data);
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", myMap);
            Intent intent = new Intent(getContext(), BaseProcessActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("title", "产废出库电子联单选择");
            intent.putExtra("fragmentString", WasteChoiceFragment.class.getName());

            // AddJointMedicalFragment.BACK is the request code that onActivityResult matches to
            // read the chosen manifest.
            startActivityForResult(intent, AddJointMedicalFragment.BACK);
        } else {
            ToastUtils.showShort("暂无可选电子联单!");
        }
    }

    @Override
    public void onAddMedical(int position) {
        // Starts the manifest lookup, and the presenter replies through getCompany. The position
        // argument is not used.
        presenter.getCompany();
    }


    @Override
    protected List<InfoItemBean> getCustomizationBean(OperationWarehousingBean operationWarehousing) {
        List<InfoItemBean> infoItemBeans = new ArrayList<>();
        informationAdapter.setViewDate();
        infoItemBeans.add(new InfoItemBean("危废名称", operationWarehousing.getName(), 4, false, false));
        infoItemBeans.add(new InfoItemBean("危废类别", operationWarehousing.getType(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("类别名称", operationWarehousing.getTypeName(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("危废代码", operationWarehousing.getCode(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("形态", operationWarehousing.getShapeCh(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("危废转移联单", operationWarehousing.getBatchNo(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("打包方式", operationWarehousing.getPackageTypeCh(), 4,false,false,32 ));
        infoItemBeans.add(new InfoItemBean("重量单位", operationWarehousing.getUnitCh(), 4, false, false));
        // In inbound mode this row starts empty and editable for the operator. In outbound mode it
        // shows the stored stock-in person and cannot be edited.
        InfoItemBean username = new InfoItemBean("入库人", !isF?"":operationWarehousing.getUsername(), 5, !isF, !isF,32);
        infoItemBeans.add(username);
        // Inbound shows the item's stored remark. Outbound keeps whatever the form's 备注 already
        // holds, so a rebuild after scanning or picking a manifest keeps it.
        InfoItemBean remarks = new  InfoItemBean("备注", !isF?operationWarehousing.getRemark():informationAdapter.getContents("备注"), 5, !isF, false);
        infoItemBeans.add(remarks);

        // 出库相关
        if (isF){
            //出库类别 类型 选择类型 默认类型 是否显示， 是否可编辑 (不隐藏) 可修改
            InfoItemBean outboundCategory = new InfoItemBean("出库类别", informationAdapter.getContents("出库类别").isEmpty()?"委外处置":informationAdapter.getContents("出库类别"), 4,true,true);
            // 出库类别 defaults to 委外处置 while the form has no value, and submit then maps that to
            // status 1.
            infoItemBeans.add(outboundCategory);
            // 出库人 and the provincial manifest are read back from the current form, so rebuilds
            // keep what the user typed.
            InfoItemBean username1 = new InfoItemBean("出库人", informationAdapter.getContents("出库人"), 5, true, true,32);
            infoItemBeans.add(username1);

                   InfoItemBean InfoItemBean = new InfoItemBean("省平台电子联单", informationAdapter.getContents("省平台电子联单"), 5, true, false,"", 0);
                infoItemBeans.add(InfoItemBean);
                InfoItemBean  InfoItemBean2 = new InfoItemBean("联单选择", "", 6);
                infoItemBeans.add(InfoItemBean2);
            // The chosen-manifest row appears only after onActivityResult has set jointQueryBean.
            if (jointQueryBean!=null){
                InfoItemBean  InfoItemBean1 = new InfoItemBean("添加电子联单", "", 7, false, false,jointQueryBean, 0);
                infoItemBeans.add(InfoItemBean1);
            }

            InfoItemBean  InfoItemBean3 = new InfoItemBean("添加电子联单", "", 8);
            infoItemBeans.add(InfoItemBean3);
        }
        return infoItemBeans;
    }

    @Override
    public void getJsonArray(BaseEntrie<OperationWarehousingBean> entry) {
        // A null entry or a reply that is not ok is reported as not found or already shipped.
        if (entry != null && entry.isOk()){

            OperationWarehousingBean data = entry.getData(OperationWarehousingBean.class, true);
            // The first scan is accepted only if getIsOut is 0; a nonzero value is reported as
            // already shipped. An accepted scan becomes operationWarehousingBean, seeds
            // warehousingBeans and rebuilds both the info form and the weighing list.
            if (warehousingBeans ==null||warehousingBeans.size()==0){
                if (data.getIsOut() == 0) {
                    operationWarehousingBean = data;
                    warehousingBeans.add(data);
                    informationAdapter.setData(getCustomizationBean(operationWarehousingBean));
                    addWeighAdapter.setData(warehousingBeans);


                } else {
                    ToastUtils.showShort("此危废已经出库");

                }
            }else {
                // A later scan must match the first item's name. Accepted ones are inserted at the
                // top of the weighing list only, not into warehousingBeans.
                if (warehousingBeans.get(0).getName().equals(data.getName())) {
                    if (data.getIsOut() == 0) {
                        addWeighAdapter.addItem(0,data);

                    } else {
                        ToastUtils.showShort("此危废已经出库");

                    }
                } else {
                    ToastUtils.showShort("批量出库的危废必须为同一种，请重新扫码");
                }
            }



        }else {
            ToastUtils.showShort("没有发现此种危废或者已经出库");
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled returns leave jointQueryBean unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                case AddJointMedicalFragment.BACK:
                    if (data != null) {
                        jointQueryBean = (JointQueryBean) data.getSerializableExtra("OPERATE");
                        OperationWarehousingBean operationTransformations ;
                        // Before any scan, the form is rebuilt from an empty bean, so the chosen
                        // manifest can be shown before scanning.
                        if (warehousingBeans!=null&&warehousingBeans.size()>0){
                            operationTransformations =  warehousingBeans.get(0);
                        }else {
                            operationTransformations=new OperationWarehousingBean();
                        }

                        informationAdapter.setViewDate();
                        informationAdapter.setData(getCustomizationBean(operationTransformations));
                    }
                    break;
                default:
            }
        }
    }

    @Override
    public void onChoice(View v, int position, String scope) {

    }

    @Override
    protected int getType() {
        return 2;

    }

}
