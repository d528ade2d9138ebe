/*
 * Builds and submits a combined medical-waste bill form. On start it asks the presenter for
 * transport vehicles and asks NextObservable for disposal companies. Each reply or picker choice
 * rebuilds the adapter rows from shared fields: the chosen company, transportAgencyBean,
 * medicalBeanList from the batch-selection screen, and savePath from the signature screen.
 * Submitting checks that the signature, company, vehicle and batches are all present. It then
 * uploads the signature file, and only after that upload succeeds does it post the bill, with the
 * returned signature reference added to the request map.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.log.LatteLogger;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.adapters.AddJointMedicalAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessActivity;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.JointListMedicalBean;
import com.zz.yt.zs.solid.waste.bean.MedicalBean;
import com.zz.yt.zs.solid.waste.bean.SerializableMap;
import com.zz.yt.zs.solid.waste.bean.TransportAgencyBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.AddJointMedicalContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.AddJointMedicalModel;
import com.zz.yt.zs.solid.waste.net.AddJointMedicalOnClick;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddJointMedicalFragment extends BaseProcessFragment<AddJointMedicalAdapter, List<TransportAgencyBean>, InfoItemBean, AddJointMedicalContract> implements AddJointMedicalOnClick {
    /**
     * Disposal companies from the last non-empty company reply, null until then; feeds the company
     * picker names and the name-to-id lookup.
     */
    private List<MedicalBean> medicalBeans;
    /**
     * Name of the first company returned, shown as the default company while the adapter has no
     * company content yet.
     */
    private String medicalBean;
    /**
     * Batches chosen on the selection screen; it stays null until a result arrives, and null
     * blocks submission.
     */
    private List<JointListMedicalBean> medicalBeanList;
    /**
     * Vehicle picked from mDate; it also supplies the driver name and phone rows.
     */
    private TransportAgencyBean transportAgencyBean;
    /**
     * Local signature image path returned under request code 10485, uploaded on submit.
     */
    private String savePath;

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView.setBackgroundResource(R.color.back_gray);
        // The reject button is hidden and the adopt button relabelled, leaving a single submit
        // action.
        mReject.setVisibility(View.GONE);
        mAdopt.setText("提交");
        operation.setPadding(24, 0, 24, 0);
        // Asks for the first page (0) of up to 100 vehicles; onChoice repeats this query when no
        // vehicles are loaded.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("currentPage", 0);
        hashMap.put("pageSize", 100);
        presenter.onGetMenu(getUrl(), hashMap);
        // Routes adapter clicks to onAddMedical and onChoice below.
        mAdapter.setAddJointMedicalOnClick(this);
        // The company reply rebuilds the rows with the first company as the default.
        getMedical();
    }

    @Override
    protected AddJointMedicalAdapter getAdapter() {
        return new AddJointMedicalAdapter(getContext(), new ArrayList<>(),mRecyclerView);
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);
        mAdapter.setViewDate();
        // Checks run in the order signature, company, vehicle, batches, and stop at the first
        // missing item with a toast.
        if (savePath == null || savePath.isEmpty()) {
            ToastUtils.showShort("请签字");
            return;
        }
        if (mAdapter.getContents("医废处置单位").isEmpty()) {
            ToastUtils.showShort("请选择医废处置单位");
            return;
        }
        if (transportAgencyBean == null) {
            ToastUtils.showShort("请选择运输车辆");
            return;
        }
        if (medicalBeanList == null) {
            ToastUtils.showShort("请选择医疗废物");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // Collects each selected batch's number, in selection order, for batchNoArray.
        List<String> List = new ArrayList<>();
        for (int s = 0; s < medicalBeanList.size(); s++) {
            List.add(medicalBeanList.get(s).getBatchNo());
        }
        hashMap.put("batchNoArray", List);
        // The form holds the company by name, so its id is looked up in medicalBeans; an unmatched
        // name sends an empty string.
        hashMap.put("dealCompanyId", getMedicalId(mAdapter.getContents("医废处置单位")));
        hashMap.put("dealCompanyName", mAdapter.getContents("医废处置单位"));
        hashMap.put("collectPerson", mAdapter.getContents("司机名称"));
        hashMap.put("collectPhone", mAdapter.getContents("司机联系电话"));
        hashMap.put("transportId", transportAgencyBean.getId());
        // The bill is not posted here; putSign posts it from the upload callback.
        putSign(hashMap);
    }

    /**
     * @describe:提交签名
     */
    private void putSign(HashMap<String, Object> hashMap) {
        showLoading();
        // The map is captured by the callback and completed there, so the insert request always
        // carries the uploaded signature reference.
        NextObservable.doUpSignature("/api-web/attachment/20", savePath, new Observer<BaseEntrie<String>>() {
            @Override
            public void onError(String error) {
                hideLoading();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<String> stringBaseEntrie) {
                hideLoadingDialog();
                // On success the returned string is stored as hospitalPerson before the insert
                // goes through the presenter; on failure the server message is shown and nothing
                // is posted.
                if (stringBaseEntrie.isOk()){
                    String data = stringBaseEntrie.getData(String.class, true);
                    hashMap.put("hospitalPerson", data);
                    presenter.submissionBody("/api-web/hospitalWasteBill/insert", hashMap);
                }else {
                    hideLoading();
                    ToastUtils.showShort(stringBaseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * @return: 根据名称获取id
     */
    private String getMedicalId(String Name) {
        // Scans every company and keeps the id of the last one whose name equals Name, so with
        // duplicate names the later entry wins; returns "" when the list is null or empty, or when
        // no name matches.
        String s = "";
        if (medicalBeans != null && medicalBeans.size() > 0) {
            for (int y = 0; y < medicalBeans.size(); y++) {
                if (medicalBeans.get(y).getName().equals(Name)) {
                    s = medicalBeans.get(y).getId();
                }
            }
        }
        return s;
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Initial rows are built with no vehicle, so the vehicle and driver rows start empty.
        return getInfoItemBean(null);
    }

    @Override
    protected Type getType() {
        // Full generic type of the menu reply, matching the List<TransportAgencyBean> data type
        // parameter.
        return new TypeToken<List<TransportAgencyBean>>() {
        }.getType();
    }

    /**
     * Rebuilds every row from current state. The third constructor argument is 0 for section
     * titles, 1 for the two picker rows, 2 for read-only values, 3 for each batch, 4 after the
     * batches and 5 for the signature row.
     */
    private List<InfoItemBean> getInfoItemBean(TransportAgencyBean bean) {
        List<InfoItemBean> infoItemBeans = new ArrayList<>();
        infoItemBeans.add(new InfoItemBean("危废运输信息", "", 0));
        // Keeps the company already shown in the adapter; only when that is empty does it fall
        // back to the first loaded company name.
        InfoItemBean infoItemBean = new InfoItemBean("医废处置单位", mAdapter.getContents("医废处置单位").isEmpty() ? medicalBean : mAdapter.getContents("医废处置单位"), 1, true, true, "", 0);
        infoItemBeans.add(infoItemBean);
        InfoItemBean infoItemBean1 = new InfoItemBean("运输车辆", bean != null ? bean.getPlate() : "", 1, true, true, "", 0);
        infoItemBeans.add(infoItemBean1);
        InfoItemBean infoItemBean2 = new InfoItemBean("司机名称", bean != null ? bean.getDriverName() : "", 2, false, false, "", 0);
        infoItemBeans.add(infoItemBean2);
        InfoItemBean infoItemBean3 = new InfoItemBean("司机联系电话", bean != null ? bean.getDriverPhone() : "", 2, false, false, "", 0);
        infoItemBeans.add(infoItemBean3);
        infoItemBeans.add(new InfoItemBean("医疗废物信息", "", 0));
        if (medicalBeanList != null && medicalBeanList.size() > 0) {
            for (int x = 0; x < medicalBeanList.size(); x++) {
                JointListMedicalBean operSum = medicalBeanList.get(x);
                // Each batch row carries its JointListMedicalBean object rather than a text value.
                infoItemBeans.add(new InfoItemBean("医疗废物信息", "", 3, false, false, operSum, 0));
            }
        }
        infoItemBeans.add(new InfoItemBean("医疗废物信息", "", 4));
        infoItemBeans.add(new InfoItemBean("医废信息", "", 0));
        // The total rows stay empty strings until batches are chosen.
        InfoItemBean infoItemBean5 = new InfoItemBean("医废总重量", medicalBeanList != null ? getWeight() : "", 2, false, false, "", 0);
        infoItemBeans.add(infoItemBean5);
        InfoItemBean infoItemBean6 = new InfoItemBean("损伤性废物数量", medicalBeanList != null ? getPackageNumber(0) : "", 2, false, false, "", 0);
        infoItemBeans.add(infoItemBean6);
        InfoItemBean infoItemBean7 = new InfoItemBean("感染性及其他废物数量", medicalBeanList != null ? getPackageNumber(1) : "", 2, false, false, "", 0);
        infoItemBeans.add(infoItemBean7);
        infoItemBeans.add(new InfoItemBean("司机签字", "", 5, false, false, "", 0));
        return infoItemBeans;
    }

    /**
     * @return: 获取包装数量
     */
    private String getPackageNumber(int type) {
        // Type 0 sums getIngCount and any other type sums getOtherCount; for example, two batches
        // with counts 2 and 3 give "5桶".
        if (medicalBeanList==null || medicalBeanList.size()<=0){
            return "";
        }
        int d = 0;
        for (int a = 0; a < medicalBeanList.size(); a++) {
            d += type == 0 ? medicalBeanList.get(a).getIngCount() : medicalBeanList.get(a).getOtherCount();
        }
        return d + "桶";
    }


    /**
     * @return: 获取总重量
     */
    private String getWeight() {
          if (medicalBeanList==null || medicalBeanList.size()<=0){
            return "";
        }
        // Weights are summed with OverUtil.suAddition, and the unit text comes from the first
        // batch only; for example, 1.5 and 2.0 give "3.5" followed by that unit.
        double re = 0.0;
        for (int a = 0; a < medicalBeanList.size(); a++) {
            re = OverUtil.suAddition(re, medicalBeanList.get(a).getActualWeight());
        }
        return re + medicalBeanList.get(0).getWeightUnitCh();
    }

    /**
     * Request code for the batch-selection screen, matched in onActivityResult.
     */
    public static final int BACK = 10701;

    @Override
    public BaseProcessModel<List<TransportAgencyBean>, AddJointMedicalContract> createModel() {
        return new AddJointMedicalModel();
    }

    @Override
    public void onAddMedical(int p) {
        mAdapter.setViewDate();
        // Opens the host activity showing MedicalListFragment; its result is handled under BACK.
        final Intent intent = new Intent(getContext(), BaseProcessActivity.class);
        intent.putExtra("title", "医疗出库数据选择");
        intent.putExtra("TITLE_BOOLEAN", true);
        intent.putExtra("fragmentString", MedicalListFragment.class.getName());
        ActivityUtils.startActivityForResult(getActivity(), intent, BACK);
    }

    @Override
    public void onChoice(View view, int p, String s) {
        // The company row opens OverUtil's picker, and any other title uses this class's picker,
        // which also stores the vehicle. When the needed list is not loaded yet, a tap re-requests
        // it instead of opening a picker.
        switch (s) {
            case "医废处置单位":
                if (medicalBeans != null && medicalBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), -1, getMedicalName(), (TextView) view, "医废处置单位选择");
                } else {
                    getMedical();
                }
                break;
            default:
                mAdapter.setViewDate();
                if (mDate != null && mDate.size() > 0) {
                    showPickerView(getContext(), -1, getTransportName(), (TextView) view, "运输车辆选择");
                } else {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("currentPage", 0);
                    hashMap.put("pageSize", 100);
                    presenter.onGetMenu(getUrl(), hashMap);
                }
                break;
        }
    }

    /**
     * @param: 获取运输车辆名称
     */
    private List<String> getTransportName() {
        // Plates are kept in mDate order, so a picker index maps straight back to the matching
        // mDate entry.
        List<String> name = new ArrayList<>();
        if (mDate != null && mDate.size() > 0) {
            for (int a = 0; a < mDate.size(); a++) {
                name.add(mDate.get(a).getPlate());
            }
        }
        return name;
    }

    /**
     * @describe:获取单位
     */
    private void getMedical() {
        // Requests business type 1, first page, up to 100 companies.
        showLoadingDialog(getContext());
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("currentPage", 0);
        objectMap.put("businessType", 1);
        objectMap.put("pageSize", 100);
        NextObservable.getMedical("/api-web/company/selectHospitalDisposalCompany", objectMap, new Observer<BaseEntrie<List<MedicalBean>>>() {
            @Override
            public void onError(String error) {
                hideLoadingDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void onNext(BaseEntrie<List<MedicalBean>> obj) {
                hideLoadingDialog();
                if (obj.isOk()) {
                    List<MedicalBean> menus = obj.getData(new TypeToken<List<MedicalBean>>() {
                    }.getType(), true);
                    if (menus != null && menus.size() > 0) {
                        medicalBeans = menus;
                        // The first company becomes the default name, and the rows are rebuilt
                        // while keeping the current vehicle.
                        medicalBean = medicalBeans.get(0).getName();
                        mAdapter.setDate(getInfoItemBean(transportAgencyBean));
                    } else {
                        ToastUtils.showShort("没有查询到医疗处置单位");
                    }
                } else {
                    ToastUtils.showShort(obj.getMsg());
                }
            }
        });
    }

    /**
     * @param: 医疗名称集合
     */
    private List<String> getMedicalName() {
        // Names are kept in medicalBeans order for the company picker.
        List<String> medicalName = new ArrayList<>();
        if (medicalBeans != null && medicalBeans.size() > 0) {
            for (int a = 0; a < medicalBeans.size(); a++) {
                medicalName.add(medicalBeans.get(a).getName());
            }
        }
        return medicalName;
    }

    /**
     * @describe:选项选择器
     */
    public void showPickerView(Context context, final int options, final List<String> options1Items, final TextView view, String Title) {//弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1Items == null || options1Items.size() == 0) {
                    return;
                }
                String contentText;
                contentText = options1Items.get(options1);
                if (options == options1) {
                    return;
                }
                view.setText(contentText);
                view.setTag(options1);
                transportAgencyBean = mDate.get(options1);
                mAdapter.setDate(getInfoItemBean(transportAgencyBean));
            }
        }).setTitleText(Title)//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setSubCalSize(25)
                .setTitleSize(30)
                .setContentTextSize(25)
                .isDialog(true)
                .setSelectOptions(options)
                .build();
        pvOptions.setPicker(options1Items);//条件选择器
        // The cast requires context to be an Activity.
        OverUtil.setWindowSize((Activity) context, pvOptions.getDialog());//设置宽度
        pvOptions.show(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == BACK) {
                SerializableMap serializableMap = (SerializableMap) data.getSerializableExtra("map");
                Map<?, ?> map = serializableMap.getMap();
                // The selected batches arrive as a list under "OPERATE" inside the serialized map,
                // then the rows are rebuilt.
                medicalBeanList = (List) map.get("OPERATE");
                mAdapter.setDate(getInfoItemBean(transportAgencyBean));
            } else if (requestCode == 10485) {
                savePath = data.getStringExtra("path");
                LatteLogger.i("king", savePath);
                mAdapter.setViewDate();
                for (int s = 0; s < mAdapter.getDate().size(); s++) {
                    if (mAdapter.getDate().get(s).getTitle().equals("司机签字")) {
                        mAdapter.getDate().get(s).setOption(savePath);
                        mAdapter.notifyItemChanged(s);
                    }
                }
            }
        }
    }


    @Override
    protected String getUrl() {
        // Vehicle list endpoint, used by the presenter.onGetMenu calls.
        return "/api-web/transport/queryByHospital";
    }
}
