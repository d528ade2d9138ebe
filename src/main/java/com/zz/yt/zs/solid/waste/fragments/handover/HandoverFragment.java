/*
 * Runs a medical-waste handover form: it builds the rows, loads the weight units and the pickup
 * points for the producing company, collects per-category weights from a scale screen, and submits
 * the record. Taps on rows come in through onItemObjectClick. Weight rows record which category
 * was tapped in type, check the form and open BluetoothActivity. onActivityResult then writes the
 * scanned code into one of the five code fields and updates that category's row and the total row.
 * Submitting uploads the signature image through putSign, keeps the returned file reference in
 * urlFile, and putData sends the map to the insert endpoint.
 */
package com.zz.yt.zs.solid.waste.fragments.handover;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.tool.TimeT;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.activitys.bluetooth.BluetoothActivity;
import com.zz.yt.zs.solid.waste.adapters.HandoverAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.CompanyDateBean;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryBean;
import com.zz.yt.zs.solid.waste.bean.HandoverBean;
import com.zz.yt.zs.solid.waste.bean.PickupPointBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.handover.HandoverContract;
import com.zz.yt.zs.solid.waste.mvp.impl.handover.HandoverModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnItemObjectClick;
import com.zz.yt.zs.solid.waste.popup.utils.VehicleUtils;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HandoverFragment
        extends BaseProcessFragment<HandoverAdapter, HandoverBean, InfoItemBean, HandoverContract>
        implements OnItemObjectClick {

    /**
     * Read from the bundle key "entry" in getData; setAdapterDate and adopt dereference it without
     * a null check, so it must be set before either of them runs.
     */
    private CompanyDateBean companyDateBean;
    /**
     * Local path of the signature image, set by the result for request 10485; it stays empty until
     * then and is the file that putSign uploads.
     */
    private String signUrl = "";
    /**
     * Display names derived from unitTypeBeans by OverUtil.getStringName; the first one is the
     * unit shown in the form, and the list is what the unit picker offers.
     */
    private List<String> unitType;
    /**
     * Loaded by getTask; it feeds the pickup-point picker and getTaskId's name-to-id lookup.
     */
    private List<PickupPointBean> pickupPointBeans;
    /**
     * Kept beside unitType so adopt can map the chosen display name back to a dictionary value
     * through OverUtil.getValue.
     */
    private List<DictionaryBean> unitTypeBeans;
    /**
     * File reference returned by the signature upload; once set, adopt submits it directly instead
     * of uploading again.
     */
    private String urlFile;

    /**
     * Category of the weight row tapped last, 0 to 4 in the order of the form rows;
     * onActivityResult reads it to route the scan result.
     */
    private int type;
    /**
     * Scanned code for each weight category, empty until that category is weighed; all five are
     * sent with the record.
     */
    private String grxNo = "";
    private String ssxNo = "";
    private String blxNo = "";
    private String hxxNo = "";
    private String ywxNo = "";

    @Override
    protected void initView() {
        super.initView();
        mReject.setVisibility(View.GONE);
        mAdopt.setText("交接");
        mAdapter.setOnItemObjectClick(this);
        // The form is built before the unit list arrives, so the unit row starts empty;
        // getUnitType rebuilds it once the names are loaded.
        mAdapter.setDate(setAdapterDate());
        operation.setPadding(24, 0, 24, 0);
        // Both requests start only after the adapter is set up, since their callbacks rebuild it
        // or feed its pickers.
        getUnitType();
        getTask();
    }

    @Override
    protected void getData() {
        super.getData();
        companyDateBean = (CompanyDateBean) mBundle.getSerializable("entry");
    }

    @Override
    protected HandoverAdapter getAdapter() {
        return new HandoverAdapter(getContext(), new ArrayList<>(), mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        List<InfoItemBean> list = new ArrayList<>();
        list.add(new InfoItemBean("基本信息", "", 0));
        String pc1 = companyDateBean.getName();
        list.add(new InfoItemBean("产生企业名称", pc1, 1, false, false));
        // Each rebuild sets the unit row to the first loaded name, not to the value shown before.
        String pc6 = unitType != null ? unitType.get(0) : "";
        list.add(new InfoItemBean("重量单位", pc6, 2, true, true));
        String pc12 = mAdapter.getContents("收集点");
        list.add(new InfoItemBean("收集点", pc12, 2, true, true));
        String pc3 = LattePreference.getCustomAppProfile("username");
        list.add(new InfoItemBean("司机名称", pc3, 1, false, false));
        String pc2 = mBundle.getString("Code");
        list.add(new InfoItemBean("车牌号", pc2, 1, false, false));
        String pc4 = LattePreference.getCustomAppProfile("CompanyName");
        list.add(new InfoItemBean("运输单位名称", pc4, 1, false, false));
        list.add(new InfoItemBean("医院交接人签字", "", 3, true, false, signUrl, 0));
        list.add(new InfoItemBean("交接称重信息", "", 0));
        String pcGr = mAdapter.getContents("感染性重量(kg)");
        list.add(new InfoItemBean("感染性重量(kg)", pcGr, 4, true, false, 0, 0));
        String pcSs = mAdapter.getContents("损伤性重量(kg)");
        list.add(new InfoItemBean("损伤性重量(kg)", pcSs, 4, true, false, 0, 0));
        String pcBl = mAdapter.getContents("病理性重量(kg)");
        list.add(new InfoItemBean("病理性重量(kg)", pcBl, 4, true, false, 0, 0));
        String pcHx = mAdapter.getContents("化学性重量(kg)");
        list.add(new InfoItemBean("化学性重量(kg)", pcHx, 4, true, false, 0, 0));
        String pcYw = mAdapter.getContents("药物性重量(kg)");
        list.add(new InfoItemBean("药物性重量(kg)", pcYw, 4, true, false, 0, 0));
        String pcHj = mAdapter.getContents("合计称重重量(kg)");
        list.add(new InfoItemBean("合计称重重量(kg)", pcHj, 1, false, false));
        return list;
    }

    @Override
    public BaseProcessModel<HandoverBean, HandoverContract> createModel() {
        return new HandoverModel();
    }

    private void getUnitType() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", "unitType");
        // Fetches the "unitType" dictionary. A successful, non-empty reply stores both unit lists
        // and rebuilds the form; an empty reply only shows a toast and leaves the earlier lists in
        // place.
        NextObservable.getList(hashMap, new Observer<BaseEntrie<DataBean<DictionaryBean>>>() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<DataBean<DictionaryBean>> baseEntrie) {
                if (baseEntrie.isOk()) {
                    DataBean<DictionaryBean> dictionaryBeanPage = baseEntrie
                            .getData(new TypeToken<DataBean<DictionaryBean>>() {
                            }.getType(), true);
                    if (dictionaryBeanPage != null && dictionaryBeanPage.getData() != null && dictionaryBeanPage.getData().size() > 0) {
                        unitTypeBeans = dictionaryBeanPage.getData();
                        unitType = OverUtil.getStringName(unitTypeBeans);
                        if (mAdapter != null) {
                            mAdapter.setDate(setAdapterDate());
                        }
                    } else {
                        ToastUtils.showShort("暂无单位！");
                    }
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }
        });
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        mAdapter.setViewDate();
        if (checkDate()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // The unit is sent twice: as the dictionary value mapped from the chosen name, and as
            // the display name under "unitCh".
            hashMap.put("unit", OverUtil.getValue(unitTypeBeans, mAdapter.getContents("重量单位")));
            hashMap.put("unitCh", mAdapter.getContents("重量单位"));
            hashMap.put("produceName", mAdapter.getContents("产生企业名称"));
            hashMap.put("produceId", companyDateBean.getId());
            hashMap.put("plate", mAdapter.getContents("车牌号"));
            hashMap.put("driver", LattePreference.getCustomAppProfile("username"));
            hashMap.put("weight", mAdapter.getContents("合计称重重量(kg)"));
            hashMap.put("grxWeight", OverUtil.isStringNull(mAdapter.getContents("感染性重量(kg)"), "0"));
            hashMap.put("ssxWeight", OverUtil.isStringNull(mAdapter.getContents("损伤性重量(kg)"), "0"));
            hashMap.put("blxWeight", OverUtil.isStringNull(mAdapter.getContents("病理性重量(kg)"), "0"));
            hashMap.put("hxxWeight", OverUtil.isStringNull(mAdapter.getContents("化学性重量(kg)"), "0"));
            hashMap.put("ywxWeight", OverUtil.isStringNull(mAdapter.getContents("药物性重量(kg)"), "0"));
            // The pickup point is sent as a task id looked up by its displayed name, or as an
            // empty string when no loaded point has that name.
            hashMap.put("taskId", getTaskId(mAdapter.getContents("收集点")));
            hashMap.put("grxNo", grxNo);
            hashMap.put("ssxNo", ssxNo);
            hashMap.put("blxNo", blxNo);
            hashMap.put("hxxNo", hxxNo);
            hashMap.put("ywxNo", ywxNo);

            // A file URL left from an earlier signature upload is submitted directly, and the
            // weight and signature checks below are skipped.
            if (OverUtil.isStringNull(urlFile)) {
                putData(hashMap, urlFile);
                return;
            }
            // The total weight is checked before the signature, so only the first missing item is
            // reported. On success the map goes to putSign, and the record is submitted from its
            // callback.
            if (OverUtil.isStringNull(mAdapter.getContents("合计称重重量(kg)"))) {
                if (OverUtil.isStringNull(signUrl)) {
                    putSign(hashMap);
                } else {
                    ToastUtils.showShort("请签字");
                }
            } else {
                ToastUtils.showShort("请先称重");
            }
        }
    }

    private String getTaskId(String task) {
        // Linear scan that returns the id of the first point whose name equals task, so with
        // duplicate names the first one wins.
        if (pickupPointBeans != null && pickupPointBeans.size() > 0) {
            for (int i = 0; i < pickupPointBeans.size(); i++) {
                if (pickupPointBeans.get(i).getPickupPointName().equals(task)) {
                    return pickupPointBeans.get(i).getId();
                }
            }
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // Request 1000 comes from startBluetooth. Example: after a tap on the pathology row
            // (type 2), the scanned code goes to blxNo and the pathology row is updated. A later
            // scan of the same category replaces its code and adds to its weight.
            if (requestCode == 1000) {
                String qrCode = data.getStringExtra("QrCode");
                String title = "";
                switch (type) {
                    case 0:
                        grxNo = qrCode;
                        title = "感染性重量(kg)";
                        break;
                    case 1:
                        ssxNo = qrCode;
                        title = "损伤性重量(kg)";
                        break;
                    case 2:
                        blxNo = qrCode;
                        title = "病理性重量(kg)";
                        break;
                    case 3:
                        hxxNo = qrCode;
                        title = "化学性重量(kg)";
                        break;
                    case 4:
                        ywxNo = qrCode;
                        title = "药物性重量(kg)";
                        break;
                }
                // "Wight" carries the scale's weight on the way back. The category row is written
                // first and the total row second, at the indexes found by getNumber.
                String weight = getWeight(title, data.getStringExtra("Wight"));
                mAdapter.addDate(new InfoItemBean(title, weight, 4, true, false, 0, 0), getNumber(title));
                mAdapter.addDate(new InfoItemBean("合计称重重量(kg)",
                        totalWeight(title, weight), 1, false, false, 0, 0),
                        getNumber("合计称重重量(kg)"));
            } else if (requestCode == 10485) {
                // Request 10485 delivers the signature image path; the path also becomes the
                // option of the signature row so the row can show it.
                signUrl = data.getStringExtra("path");
                mAdapter.setViewDate();
                // With the list built by setAdapterDate, the signature row is index 7: two rows
                // before it are headings' neighbours 0 to 6, namely heading, company, unit,
                // pickup, driver, plate and transport company.
                mAdapter.getDate().get(getNumber("医院交接人签字")).setOption(signUrl);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 只获得在当前页面该类型重量的重量
     *
     * @param title  文字
     * @param weight 重量
     * @return 重量
     */
    private String getWeight(String title, String weight) {
        // Adds the new reading to the value already on the row. Example: reading "2.5" on a row
        // showing "1.0" gives suAddition(2.5, 1.0); on an empty row the result is "2.5".
        // parseDouble throws NumberFormatException if the reading is not numeric.
        double doubleA = Double.parseDouble(weight);
        String doubleB = mAdapter.getContents(title);
        if (doubleB.isEmpty()) {
            return String.valueOf(doubleA);
        }
        return String.valueOf(OverUtil.suAddition(doubleA, Double.parseDouble(doubleB)));
    }

    /**
     * 计算并获得总重量 包含所有类型的重量
     *
     * @param title  文字
     * @param weight 重量
     * @return 重量
     */
    private String totalWeight(String title, String weight) {
        // Starts from the category's new accumulated weight and adds the other four rows. The row
        // named by title is skipped because weight already includes its earlier value. Example:
        // infectious "1.0", with a new damage weight of "2.0", gives 2.0 + 1.0 = 3.0.
        double doubleA = Double.parseDouble(weight);
        if (OverUtil.isStringNull(mAdapter.getContents("感染性重量(kg)")) && !title.equals("感染性重量(kg)")) {
            doubleA = OverUtil.suAddition(doubleA, Double.parseDouble(mAdapter.getContents("感染性重量(kg)")));
        }
        if (OverUtil.isStringNull(mAdapter.getContents("损伤性重量(kg)")) && !title.equals("损伤性重量(kg)")) {
            doubleA = OverUtil.suAddition(doubleA, Double.parseDouble(mAdapter.getContents("损伤性重量(kg)")));
        }
        if (OverUtil.isStringNull(mAdapter.getContents("病理性重量(kg)")) && !title.equals("病理性重量(kg)")) {
            doubleA = OverUtil.suAddition(doubleA, Double.parseDouble(mAdapter.getContents("病理性重量(kg)")));
        }
        if (OverUtil.isStringNull(mAdapter.getContents("化学性重量(kg)")) && !title.equals("化学性重量(kg)")) {
            doubleA = OverUtil.suAddition(doubleA, Double.parseDouble(mAdapter.getContents("化学性重量(kg)")));
        }
        if (OverUtil.isStringNull(mAdapter.getContents("药物性重量(kg)")) && !title.equals("药物性重量(kg)")) {
            doubleA = OverUtil.suAddition(doubleA, Double.parseDouble(mAdapter.getContents("药物性重量(kg)")));
        }
        return String.valueOf(doubleA);
    }


    /**
     * 获得标题的位置
     *
     * @param title 标题
     * @return 位置
     */
    private int getNumber(String title) {
        // Returns the first index whose title matches; an unknown title gives 0, which is the
        // first heading row.
        for (int i = 0; i < mAdapter.getDate().size(); i++) {
            if (mAdapter.getDate().get(i).getTitle().equals(title)) {
                return i;
            }
        }
        return 0;
    }

    private void putSign(HashMap<String, Object> objectHashMap) {
        // Uploads the local signature to the attachment endpoint under a loading dialog that both
        // callbacks hide. On success urlFile is stored before submitting, so a retry after a
        // failed submit does not upload again.
        showLoadingDialog(getContext());
        NextObservable.doUpSignature("/api-web/attachment/20", signUrl,
                new Observer<BaseEntrie<String>>() {
                    @Override
                    public void onError(String message) {
                        hideLoadingDialog();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onNext(BaseEntrie<String> baseEntrie) {
                        hideLoadingDialog();
                        if (baseEntrie.isOk()) {
                            urlFile = baseEntrie.getData(String.class, true);
                            putData(objectHashMap, urlFile);
                        } else {
                            ToastUtils.showShort(baseEntrie.getMsg());
                        }
                    }
                });
    }

    private void putData(HashMap<String, Object> objectHashMap, String urlFile) {
        // The uploaded file reference is added under "signUrl" just before submission, after all
        // the other fields.
        objectHashMap.put("signUrl", urlFile);
        ((BaseProcessPresenter) presenter).submissionBody("/api-web/hospitalTransferRecord/insert", objectHashMap);
    }

    private boolean checkDate() {
        // Only unit and pickup point are required here, unit first, with one toast for the first
        // gap; weights are checked only in adopt.
        if (mAdapter.getContents("重量单位").isEmpty()) {
            ToastUtils.showShort("请选择重量单位!");
            return false;
        } else if (mAdapter.getContents("收集点").isEmpty()) {
            ToastUtils.showShort("请选择收集点!");
            return false;
        }
        return true;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    public void onItemObjectClick(View view, int position, Object object) {
        // object is joined with "" so that a null falls through as "null" and matches no case. The
        // picker rows refetch their data when it is missing, so the user must tap again once it
        // arrives. The five weight cases differ only in the type they record.
        switch (object + "") {
            case "车牌号"://车牌号
                VehicleUtils.create(getContext(), (TextView) view);
                break;
            case "重量单位"://重量单位
                if (unitType != null && unitType.size() > 0) {
                    OverUtil.showPickerView(getContext(), -1, unitType, (TextView) view, "重量单位");
                } else {
                    getUnitType();
                }
                break;
            case "收集点"://收集点
                if (pickupPointBeans != null && pickupPointBeans.size() > 0) {
                    OverUtil.showPickerView(getContext(), -1, pickupPointBeans, (TextView) view, "收集点");
                } else {
                    getTask();
                }
                break;
            case "感染性重量(kg)":
                type = 0;
                mAdapter.setViewDate();
                if (checkDate()) {
                    startBluetooth(5);
                }
                break;
            case "损伤性重量(kg)":
                type = 1;
                mAdapter.setViewDate();
                if (checkDate()) {
                    startBluetooth(5);
                }
                break;
            case "病理性重量(kg)":
                type = 2;
                mAdapter.setViewDate();
                if (checkDate()) {
                    startBluetooth(5);
                }
                break;
            case "化学性重量(kg)":
                type = 3;
                mAdapter.setViewDate();
                if (checkDate()) {
                    startBluetooth(5);
                }
                break;
            case "药物性重量(kg)":
                type = 4;
                mAdapter.setViewDate();
                if (checkDate()) {
                    startBluetooth(5);
                }
                break;
        }
    }


    private void startBluetooth(int conut) {
        Intent intent = new Intent(getContext(), BluetoothActivity.class);
        // The QR code offered to the scale screen is "PI" plus a TimeT timestamp. "Wight" carries
        // the chosen unit here and the measured weight in the result.
        intent.putExtra("QrCode", "PI" + TimeT.getTimeConnect());
        intent.putExtra("type", conut);
        intent.putExtra("Name", "产生企业名称:" + mAdapter.getContents("产生企业名称"));
        intent.putExtra("TypeName", "运输司机:" + mAdapter.getContents("司机名称"));
        intent.putExtra("time", "交接时间:" + TimeT.newTime());
        intent.putExtra("companyName", "处置企业名称:" + LattePreference.getCustomAppProfile("CompanyName"));
        intent.putExtra("Wight", mAdapter.getContents("重量单位"));
        // Request code 1000 is the one onActivityResult matches for scale results.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void noDate(boolean b) {
        // Only false changes anything, by hiding the empty-state text and showing the buttons;
        // true leaves the visibility as it is.
        if (!b) {
            noDateText.setVisibility(View.GONE);
            operation.setVisibility(View.VISIBLE);
        }
    }


    private void getTask() {
        // Asks for the pickup points of the company whose id is in the bundle under "companyId".
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("comId", mBundle.getString("companyId"));
        showLoading();
        NextObservable.postObject("/api-web/tpTasks/getTodo", hashMap, new Observer<Object>() {
            @Override
            public void onError(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(Object object) {
                hideLoading();
                // The raw reply is turned back into JSON and parsed into a typed BaseEntrie, since
                // postObject hands back an untyped object.
                BaseEntrie baseEntrie = GsonUtils.fromJson(GsonUtils.toJson(object),
                        new TypeToken<BaseEntrie<List<PickupPointBean>>>() {
                        }.getType());
                if (baseEntrie.isOk()) {
                    List<PickupPointBean> entry = (List<PickupPointBean>) baseEntrie.getData(new TypeToken<List<PickupPointBean>>() {
                    }.getType(), true);
                    // A non-empty list replaces pickupPointBeans; an empty one only shows a toast.
                    // The form is not rebuilt, because the list only feeds the picker and
                    // getTaskId.
                    if (entry != null && entry.size() > 0) {
                        pickupPointBeans = entry;
                    } else {
                        ToastUtils.showShort("暂无任务收集点！");
                    }
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }
        });
    }


    @Override
    protected Type getType() {
        return null;
    }
}
