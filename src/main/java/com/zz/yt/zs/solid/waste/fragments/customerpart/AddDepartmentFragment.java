/*
 * Shows a form that records a waste collection for a department or a warehouse, and in view mode
 * shows an existing record read-only. In entry mode it loads weight units from a dictionary.
 * Unless the title is department collection, it also loads waste names from the server. Tapping
 * the weight row checks the form and opens a Bluetooth scale screen, whose result fills the weight
 * and collect number; signature and department-scan results also come back through
 * onActivityResult. Submitting checks the weight and signature, uploads the signature, then fills
 * the shared MedicalWasteCollectBean from the rows and posts it as a map to the save URL.
 */
package com.zz.yt.zs.solid.waste.fragments.customerpart;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.R;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.adapters.AddDepartmentAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DepartmentBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.MedicalWasteCollectBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.customerpart.AddDepartmentContract;
import com.zz.yt.zs.solid.waste.mvp.impl.customerpart.AddDepartmentModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Row titles double as keys: getContents and onItemObjectClick look rows up by the same label
 * strings, built from the bundle's type, so changing a label in one place breaks lookups
 * elsewhere.
 */
public class AddDepartmentFragment extends BaseProcessFragment<AddDepartmentAdapter, MedicalWasteCollectBean,
        InfoItemBean, AddDepartmentContract> implements OnItemObjectClick {

    /**
     * signUrl holds the local signature path and signPic the server reference returned by the
     * upload; collectNo is the code from the scale screen, and unit is the first dictionary unit,
     * used when the unit row is empty. department and departmentPerson start from stored
     * preferences and are replaced by a department scan.
     */
    private String signUrl = "", collectNo = "", signPic = "", unit = "", department, departmentPerson;
    /**
     * Created once in entry mode and refilled in place by setMedicalWasteCollect; it is both the
     * source for rebuilding rows and the body that is submitted.
     */
    private MedicalWasteCollectBean medicalWasteCollectBean;
    /**
     * Last weight from the scale screen; refilling with isF true reuses it, while submission
     * overwrites it with the parsed weight row.
     */
    private double wasteWeight;

    @BindArray(R.array.volume_unit)
    String[] volumeUints;
    @BindArray(R.array.waste_type_names)
    String[] wasteNames;

    /**
     * warehousingBeans keeps the server waste records, warehousing is the name list offered by the
     * waste-name picker, and unitType is the weight-unit name list.
     */
    private List<OperationWarehousingBean> warehousingBeans;
    private List<String> warehousing;
    private List<String> unitType;

    @Override
    protected void initView() {
        super.initView();
        // A non-null mDate means an existing record is shown: the action bar is hidden and
        // read-only rows are built from it.
        if (mDate != null) {
            setLinearLayout(View.GONE);
            mAdapter.setDate(setDate());
        } else {
            // Entry mode: only the submit button stays, and row taps are reported back to
            // onItemObjectClick.
            mReject.setVisibility(View.GONE);
            mAdopt.setText("提交");
            operation.setPadding(24, 0, 24, 0);
            department = LattePreference.getCustomAppProfile("Department");
            departmentPerson = LattePreference.getCustomAppProfile("departmentPerson");
            medicalWasteCollectBean = new MedicalWasteCollectBean();
            mAdapter.setDate(setAdapterDate());
            mAdapter.setOnItemObjectClick(this);
            getUnitType();
            // Department collection uses the fixed resource list of waste names; any other title
            // fetches the names from the server.
            if (Objects.equals(mBundle.getString("title"), "科室收集"))
                warehousing = Arrays.asList(wasteNames);
            else getWaste();
        }
    }

    /**
     * Builds read-only rows from mDate with the same order and titles as getInfoItemBean but with
     * the editing flags off. A weight of 0 or less shows as empty, e.g. 2.5 gives "2.5" and 0
     * gives "". The signature row gets a preview address built from the stored signature path.
     */
    private List<InfoItemBean> setDate() {
        List<InfoItemBean> date = new ArrayList<>();
        date.add(new InfoItemBean(mBundle.getString("title"), "", 2));
        date.add(new InfoItemBean("废物名称", mDate.getName(), 1, false, false, warehousing, 0));
        date.add(new InfoItemBean("所属" + mBundle.getString("type"), mDate.getDepartment(), 0, false, false,
                0, 0));
        date.add(new InfoItemBean(mBundle.getString("type") + "经办人", mDate.getDepartmentPerson(), 0, false, false,
                0, 0));
        date.add(new InfoItemBean("重量单位", mDate.getWeightUnit(), 1, false, false, unitType, 0));
        date.add(new InfoItemBean("重量", mDate.getWasteWeight() > 0 ? mDate.getWasteWeight() + "" : "", 2,
                false, true, 0, OverUtil.getAmountType()));
        // A department type labels this row final destination, and any other type labels it
        // storage warehouse; setMedicalWasteCollect reads it back using the same choice.
        date.add(new InfoItemBean(mBundle.getString("type").equals("科室") ? "最终去向" : "存储仓库",
                mDate.getWhereabouts(), 0, false, false, 0, 0));
        date.add(new InfoItemBean("备注", mDate.getRemark(), 0, false, false, 0, 0));
        date.add(new InfoItemBean(mBundle.getString("type") + "经办人签字", "", 8, false, false,
                "https://www.solidwaste.example/api-web/preview/anonymous?path=" + mDate.getSignPic(), 0));
        return date;
    }

    /**
     * Requests the first page of up to 100 waste records. On success with at least one record it
     * replaces warehousing with their names; an empty result only shows a toast and leaves the
     * list as it was.
     */
    private void getWaste() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", 100);
        NextObservable.getWarehousing("/api-web/waste/query", map,
                new Observer<BaseEntrie<DataBean<OperationWarehousingBean>>>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNext(BaseEntrie<DataBean<OperationWarehousingBean>> baseModel) {
                        if (baseModel.isOk()) {
                            DataBean<OperationWarehousingBean> dataBean = baseModel.getData(new TypeToken<DataBean<OperationWarehousingBean>>() {
                            }.getType(), true);
                            if (dataBean != null && dataBean.getData() != null && dataBean.getData().size() > 0) {
                                warehousingBeans = dataBean.getData();
                                warehousing = getWarehousingName(warehousingBeans);
                            } else
                                ToastUtils.showShort("暂无危废！");
                        } else
                            ToastUtils.showShort(baseModel.getMsg());
                    }
                });
    }

    /**
     * Maps each record to its name in server order, so picker index i matches
     * warehousingBeans.get(i).
     */
    private List<String> getWarehousingName(List<OperationWarehousingBean> warehousingBeans) {
        List<String> warehousing = new ArrayList<>();
        for (int t = 0; t < warehousingBeans.size(); t++)
            warehousing.add(warehousingBeans.get(t).getName());
        return warehousing;
    }

    @Override
    protected AddDepartmentAdapter getAdapter() {
        return new AddDepartmentAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    /**
     * Runs after the base handling. Submission goes on only if the adapter check passes, the
     * weight row parses as a double and a signature path is set. The parse here guards the later
     * parse in setMedicalWasteCollect(false), which would otherwise throw on empty or non-numeric
     * text.
     */
    @Override
    protected void adopt(BaseProcessPresenter basePresenter) {
        super.adopt(basePresenter);
        if (mAdapter.check()) {
            try {
                Double.parseDouble(mAdapter.getContents("重量"));
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入重量");
                return;
            }
            if (signUrl == null || signUrl.isEmpty()) {
                ToastUtils.showShort("请签字");
                return;
            }
            putSign();
        }
    }

    /**
     * Uploads the local signature first because the saved record needs the server reference. Only
     * after a successful upload is the bean refilled with the typed weight and sent through the
     * presenter. The loading dialog is hidden on both outcomes.
     */
    private void putSign() {
        showLoadingDialog(getContext());
        NextObservable.doUpSignature("/api-web/attachment/20", signUrl,
                new Observer<BaseEntrie<String>>() {
                    @Override
                    public void onError(String msg) {
                        hideLoadingDialog();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNext(BaseEntrie<String> baseModel) {
                        hideLoadingDialog();
                        if (baseModel.isOk()) {
                            signPic = baseModel.getData(String.class, true);
                            setMedicalWasteCollect(false);
                            presenter.submissionBody(getUrl(), OverUtil.javaBeanToMap(medicalWasteCollectBean));
                        } else ToastUtils.showShort(baseModel.getMsg());
                    }
                });
    }

    /**
     * Copies the current rows into the shared bean. With isF true the weight comes from
     * wasteWeight, as when rows are rebuilt after scale, unit or scan results. With false the
     * weight is parsed from the weight row and also stored in wasteWeight, which is what
     * submission does.
     */
    private void setMedicalWasteCollect(boolean isF) {
        // An empty waste-name row falls back to the first entry of warehousing, e.g. ["A", "B"]
        // gives "A", or to an empty string when the list is null or empty.
        medicalWasteCollectBean.setName(mAdapter.getContents("废物名称").isEmpty() ? (warehousing != null && warehousing.size() > 0 ? warehousing.get(0) : "") : mAdapter.getContents("废物名称"));
        // Department and handler come from the fields, not the rows, so only the preference values
        // or a department scan change what is saved.
        medicalWasteCollectBean.setDepartment(department);
        medicalWasteCollectBean.setDepartmentPerson(departmentPerson);
        if (isF)
            medicalWasteCollectBean.setWasteWeight(wasteWeight);
        else medicalWasteCollectBean.setWasteWeight(
                wasteWeight = Double.parseDouble(mAdapter.getContents("重量")));
        medicalWasteCollectBean.setCollectNo(collectNo);
        medicalWasteCollectBean.setSignPic(signPic);
        // An empty unit row falls back to the first dictionary unit held in unit.
        medicalWasteCollectBean.setWeightUnit(mAdapter.getContents("重量单位").isEmpty() ? unit : mAdapter.getContents("重量单位"));
        medicalWasteCollectBean.setWhereabouts(mAdapter.getContents(
                mBundle.getString("type").equals("科室") ? "最终去向" : "存储仓库"));
        medicalWasteCollectBean.setRemark(mAdapter.getContents("备注"));
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        return getInfoItemBean(new MedicalWasteCollectBean());
    }

    @Override
    protected Type getType() {
        return new TypeToken<MedicalWasteCollectBean>() {
        }.getType();
    }

    /**
     * Builds the editable rows from a bean. setAdapterDate passes an empty bean for the first
     * layout, and later results pass the refilled shared bean so entered values reappear. The
     * weight row uses type 3 here where view mode uses 2, and the signature row shows the local
     * signUrl.
     */
    private List<InfoItemBean> getInfoItemBean(MedicalWasteCollectBean medicalWaste) {
        List<InfoItemBean> date = new ArrayList<>();
        date.add(new InfoItemBean(mBundle.getString("title"), "", 2));
        date.add(new InfoItemBean("废物名称", medicalWaste.getName(), 1, true, true, warehousing, 0));
        date.add(new InfoItemBean("所属" + mBundle.getString("type"), medicalWaste.getDepartment(), 0, false, true,
                0, 0));
        date.add(new InfoItemBean(mBundle.getString("type") + "经办人", medicalWaste.getDepartmentPerson(), 0, false, true,
                0, 0));
        date.add(new InfoItemBean("重量单位", medicalWaste.getWeightUnit(), 1, true, true, unitType, 0));
        date.add(new InfoItemBean("重量", medicalWaste.getWasteWeight() > 0 ? medicalWaste.getWasteWeight() + "" : "", 3,
                true, true, 0, OverUtil.getAmountType()));
        date.add(new InfoItemBean(mBundle.getString("type").equals("科室") ? "最终去向" : "存储仓库",
                medicalWaste.getWhereabouts(), 0, true, true, 0, 0));
        date.add(new InfoItemBean("备注", medicalWaste.getRemark(), 0, true, false, 0, 0));
        date.add(new InfoItemBean(mBundle.getString("type") + "经办人签字", "", 8, true, false, signUrl, 0));
        return date;
    }

    @Override
    public BaseProcessModel<MedicalWasteCollectBean, AddDepartmentContract> createModel() {
        return new AddDepartmentModel();
    }

    @Override
    public void onItemObjectClick(View view, int position, Object object) {
        switch (object + "") {
            case "废物名称":
                if (warehousing != null && warehousing.size() > 0)
                    OverUtil.showPickerView(getContext(), -1, warehousing,
                            (TextView) view, object + "");
                else getWaste();
                break;
            case "重量":
                mAdapter.setViewDate();
                if (mAdapter.getContents("废物名称").isEmpty()) {
                    ToastUtils.showShort("请选择废物名称");
                    return;
                }
                if (mAdapter.getContents("所属" + mBundle.getString("type")).isEmpty()) {
                    ToastUtils.showShort("请选择所属" + mBundle.getString("type"));
                    return;
                }
                if (mAdapter.getContents(mBundle.getString("type") + "经办人").isEmpty()) {
                    ToastUtils.showShort("请输入" + mBundle.getString("type") + "经办人");
                    return;
                }
                if (mAdapter.getContents("重量单位").isEmpty()) {
                    ToastUtils.showShort("请选择重量单位");
                    return;
                }
                // Department collection passes type 1 to the scale screen; any other title passes
                // 5.
                startBluetooth(mBundle.getString("title").equals("科室收集") ? 1 : 5);
                break;
        }
    }

    /**
     * Sends a fresh collect code, "PI" followed by TimeT.getTimeConnect(), and the labelled row
     * values to BluetoothActivity; the result comes back under request code 1000.
     */
    private void startBluetooth(int type) {
        Intent intent = new Intent(getContext(), BluetoothActivity.class);
        intent.putExtra("QrCode", "PI" + TimeT.getTimeConnect());
        intent.putExtra("type", type);
        intent.putExtra("Name", "废物名称:" + mAdapter.getContents("废物名称"));
        intent.putExtra("TypeName", "所属" + mBundle.getString("type") + ":" + mAdapter.getContents("所属" + mBundle.getString("type")));
        intent.putExtra("Code", mBundle.getString("type") + "经办人:" + mAdapter.getContents(mBundle.getString("type") + "经办人"));
        intent.putExtra("Wight", mAdapter.getContents("重量单位"));
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with resultCode -1, which is Activity.RESULT_OK, and non-null data are
        // handled.
        if (!(resultCode != -1 || data == null)) {
            if (requestCode == 1000) {
                // The scale result's Wight extra is parsed as the weight and its QrCode becomes
                // collectNo, then the rows are rebuilt from the refilled bean.
                wasteWeight = Double.parseDouble(data.getStringExtra("Wight"));
                collectNo = data.getStringExtra("QrCode");
                mAdapter.setViewDate();
                setMedicalWasteCollect(true);
                mAdapter.setDate(getInfoItemBean(medicalWasteCollectBean));
            } else if (requestCode == 10485) {
                // Request 10485 carries a signature path; only the signature row's option is
                // updated and redrawn, so other rows keep their views.
                signUrl = data.getStringExtra("path");
                mAdapter.setViewDate();
                for (int i = 0; i < mAdapter.getDate().size(); i++) {
                    if (mAdapter.getDate().get(i).getTitle().equals(mBundle.getString("type") + "经办人签字")) {
                        mAdapter.getDate().get(i).setOption(signUrl);
                        mAdapter.notifyItemChanged(i);
                    }
                }
            } else if (requestCode == BaseInAndOutFragment.REQUEST_CODE_SCAN) {
                scanResults(data.getStringExtra("codedContent"));
            }
        }
    }

    /**
     * Loads the unitType dictionary. On success the names become the unit picker list and the
     * first becomes the default unit. The rows are then rebuilt, because initView built them
     * before this list existed.
     */
    private void getUnitType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "unitType");
        NextObservable.getList(map,
                new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNext(BaseEntrie<DataBean<DictionaryBean>> baseModel) {
                        if (baseModel.isOk()) {
                            DataBean<DictionaryBean> dataBean = baseModel.getData(new TypeToken<DataBean<DictionaryBean>>() {
                            }.getType(), true);
                            if (dataBean != null && dataBean.getData() != null
                                    && dataBean.getData().size() > 0) {
                                unitType = OverUtil.getStringName(dataBean.getData());
                                unit = unitType.get(0);
                                mAdapter.setViewDate();
                                setMedicalWasteCollect(true);
                                mAdapter.setDate(getInfoItemBean(medicalWasteCollectBean));
                            } else ToastUtils.showShort("暂无规则型号！");
                        } else ToastUtils.showShort(baseModel.getMsg());
                    }
                });
    }

    /**
     * Looks up a department by the scanned code. A found department replaces department and
     * departmentPerson, which then show in the rebuilt rows and go into the submitted bean.
     */
    private void scanResults(String code) {
        NextObservable.getDepartment("/api-web/hospitalDepartment/" + code, new HashMap<>(),
                new Observer<BaseEntrie<DepartmentBean>>() {
                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onNext(BaseEntrie<DepartmentBean> baseModel) {
                        if (baseModel.isOk()) {
                            DepartmentBean departmentBean = baseModel.getData(new TypeToken<DepartmentBean>() {
                            }.getType(), true);
                            if (departmentBean != null) {
                                mAdapter.setViewDate();
                                department = departmentBean.getName();
                                departmentPerson = departmentBean.getChargePerson();
                                setMedicalWasteCollect(true);
                                mAdapter.setDate(getInfoItemBean(medicalWasteCollectBean));
                            } else ToastUtils.showShort("暂无科室信息!");
                        } else ToastUtils.showShort(baseModel.getMsg());
                    }
                });
    }

    /**
     * Save endpoint; putSign submits the bean to it through the presenter.
     */
    @Override
    protected String getUrl() {
        return "/api-web/medicalWasteCollect/save";
    }
}
