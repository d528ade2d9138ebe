/*
 * Shows a hazardous-waste transfer bill form in one of two modes, chosen by whether newInstance
 * received a JointQueryBean. With a bean, the bill's saved values are shown with the bottom
 * buttons hidden, and a driver-signature row is added once the status number exceeds 3. Without a
 * bean, the fragment fetches waste records through the presenter. Picking a name or code from them
 * refills the basic rows, and unit and packing lists are fetched from dictionaries on first tap.
 * Submitting maps the rows into request fields for the host activity. A result from the signing
 * screen uploads the image, updates the bill, then patches the signature row in place.
 */
package com.zz.yt.zs.solid.waste.fragments.bill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.pelnobex.android.jar.constants.BaseEntrie;
import com.pelnobex.android.jar.constants.BaseEntries;
import com.pelnobex.android.jar.createdata.InfoItemBean;
import com.pelnobex.android.jar.tool.Observer;
import com.pelnobex.android.jar.util.storage.LattePreference;
import com.zz.yt.zs.solid.waste.adapters.AddJointDocumentAdapter;
import com.zz.yt.zs.solid.waste.base.BaseProcessFragment;
import com.zz.yt.zs.solid.waste.base.BaseProcessModel;
import com.zz.yt.zs.solid.waste.base.BaseProcessPresenter;
import com.zz.yt.zs.solid.waste.bean.DataBean;
import com.zz.yt.zs.solid.waste.bean.DictionaryPicker;
import com.zz.yt.zs.solid.waste.bean.JointQueryBean;
import com.zz.yt.zs.solid.waste.bean.OperationWarehousingBean;
import com.zz.yt.zs.solid.waste.mvp.contracts.bill.JointInformationContract;
import com.zz.yt.zs.solid.waste.mvp.impl.bill.JointInformationModel;
import com.zz.yt.zs.solid.waste.net.NextObservable;
import com.zz.yt.zs.solid.waste.net.OnButtonClick;
import com.zz.yt.zs.solid.waste.tool.OverUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 联单描述
 */
public class JointInformationFragment extends BaseProcessFragment<AddJointDocumentAdapter, DataBean<OperationWarehousingBean>, InfoItemBean, JointInformationContract> implements
        AddJointDocumentAdapter.OnItemChildrenClick {

    /**
     * Waste record whose values fill the basic rows and feed adopt; starts as an empty bean from
     * setAdapterDate and is replaced each time getDateList runs.
     */
    private OperationWarehousingBean warehousingBean;

    /**
     * Dictionary caches, null until the first successful fetch; they are used both to build picker
     * labels and to map a chosen label back to its value on submit.
     */
    private List<DictionaryPicker> unitType = null;
    private List<DictionaryPicker> packingType =null;
    private JointQueryBean jointQueryBean;
    private String savePath;
    /**
     * Set only when the host context implements OnButtonClick; adopt hands the submit map to it.
     */
    private OnButtonClick onButtonClick;

    /**
     * A null jointQueryBean puts the fragment into create mode; the empty DataBean goes under
     * "entry" next to it.
     */
    public static JointInformationFragment newInstance(JointQueryBean jointQueryBean) {
        Bundle args = new Bundle();
        args.putSerializable("content", jointQueryBean);
        args.putSerializable("entry", new DataBean<OperationWarehousingBean>());
        JointInformationFragment fragment = new JointInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initView branches on the field read here, so mode selection depends on the "content"
     * argument.
     */
    @Override
    protected void getBundle() {
        super.getBundle();
        if (mBundle != null) {
            jointQueryBean = (JointQueryBean) mBundle.getSerializable("content");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // A bill was passed in, so the form is read-only display and needs no submit button.
        if (jointQueryBean != null) {
            //无底部按钮
            setLinearLayout(View.GONE);
        }else {
            //请求数据
            HashMap<String, Object> paramMap = new HashMap<>();
            // Loads the first page of up to 100 waste records; the name and code pickers list only
            // what this page returns.
            paramMap.put("currentPage", 1);
            paramMap.put("pageSize", 100);
            presenter.onGetMenu(getUrl(), paramMap);

            //无底部按钮
            mReject.setVisibility(View.GONE);
            //按钮设置提交
            mAdopt.setText("提交");
            // Only in create mode does this fragment register for row taps, so the picker handlers
            // below never run for an existing bill.
            operation.setPadding(24, 0, 24, 0);
            mAdapter.setOnItemChildrenClick(this);
        }
    }

    @Override
    protected void adopt(BaseProcessPresenter presenter) {
        super.adopt(presenter);

        // 添加联单

        if (mAdapter.inspect()) {
            // Runs only when mAdapter.inspect() passes; waste fields come from the selected record
            // while transport fields are read from the rows by title, so each title string here
            // must match the one used in getDateList exactly.
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("wasteName", warehousingBean.getName());
            paramMap.put("wasteCode", warehousingBean.getCode());
            paramMap.put("wasteType", warehousingBean.getType());
            paramMap.put("wasteTypeName", warehousingBean.getTypeName());
            paramMap.put("wasteCharacter", warehousingBean.getCharacter());
            paramMap.put("wasteDisposal", warehousingBean.getDisposalMajor());
            paramMap.put("wasteComponent", warehousingBean.getComponent());
            paramMap.put("wasteShape", warehousingBean.getShape());
            paramMap.put("tabooAndEmergency", warehousingBean.getCareful());
            paramMap.put("wasteDisposalDetail", warehousingBean.getDisposalSmall());
            paramMap.put("transferNumber", mAdapter.getContents("计划转移重量"));
            paramMap.put("applyName", mAdapter.getContents("发运人"));
            paramMap.put("servicePlace", mAdapter.getContents("送达地点"));
            paramMap.put("transferReason", mAdapter.getContents("外运目的"));

            // The unit and packing rows hold display labels; these helpers turn them back into the
            // dictionary values the request expects.
            paramMap.put("wasteUnit",getWasteUnit( mAdapter.getContents("危废单位")));
            paramMap.put("packageType",getPackageType( mAdapter.getContents("包装方式")));
            paramMap.put("transferTime", mAdapter.getContents("计划转移时间"));
            paramMap.put("wasteRemark", mAdapter.getContents("转移危废备注"));

            // Action code 1 tells the host this is a submit with the collected fields.
            onButtonClick.onButtonClick(1, paramMap);
        }
    }

    /**
     * Linear scan returning the value of the first entry whose picker text equals obj; a label
     * with no match, including an empty one, yields "" rather than null.
     */
    private String getPackageType(String obj) {
        for(int i=0;i<packingType.size();i++){
            if(packingType.get(i).getPickerViewText().equals(obj)){
                return packingType.get(i).getValue();
            }
        }
        return "";
    }

    /**
     * Same lookup as getPackageType against the unit dictionary, e.g. a row showing a label that
     * matches the second entry returns that entry's value.
     */
    private String getWasteUnit(String obj) {
        for(int i=0;i<unitType.size();i++){
            if(unitType.get(i).getPickerViewText().equals(obj)){
                return unitType.get(i).getValue();
            }
        }
        return "";
    }

    /**
     * Captures the host as the submit listener; a host without OnButtonClick leaves the field
     * unset.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnButtonClick) {
            onButtonClick = (OnButtonClick) context;
        }
    }

    @Override
    protected AddJointDocumentAdapter getAdapter() {
        // Starts with an empty list; setAdapterDate supplies the first rows.
        return new AddJointDocumentAdapter(getContext(), new ArrayList<InfoItemBean>(), mRecyclerView);
    }

    @Override
    protected List<InfoItemBean> setAdapterDate() {
        // Builds the initial rows from a blank record, so create mode opens with empty basic
        // fields.
        return getDateList(new OperationWarehousingBean());
    }

    @Override
    protected Type getType() {
        // Gson needs this TypeToken to keep the generic DataBean<OperationWarehousingBean> type
        // when parsing the query response.
        Type type = new TypeToken<DataBean<OperationWarehousingBean>>() {
        }.getType();
        return type;
    }

    /**
     * 获取列表数据
     *
     * @param operationWarehousingBean
     */
    private List<InfoItemBean> getDateList(OperationWarehousingBean operationWarehousingBean) {
        // Called before the list is rebuilt; in create mode the transport rows below copy their
        // values back through getContents, so re-picking a waste keeps what was already entered
        // there.
        mAdapter.setViewDate();
        warehousingBean = operationWarehousingBean;

        List<InfoItemBean> infoItemBeans = new ArrayList<>();
        //基础信息
        infoItemBeans.add(new InfoItemBean("危废基础信息", "", 6));
        // Values come from the passed bill in display mode and from the selected record otherwise;
        // only name and code get true flags, and only in create mode, as they are the rows that
        // open pickers.
        infoItemBeans.add(new InfoItemBean("危废名称", jointQueryBean != null ? jointQueryBean.getWasteName() : operationWarehousingBean.getName(), 4, jointQueryBean == null, jointQueryBean == null));
        infoItemBeans.add(new InfoItemBean("危废代码", jointQueryBean != null ? jointQueryBean.getWasteCode() : operationWarehousingBean.getCode(), 4, jointQueryBean == null, jointQueryBean == null));
        // The remaining basic rows always pass false flags and only show the record's values.
        infoItemBeans.add(new InfoItemBean("危废类别", jointQueryBean != null ? jointQueryBean.getWasteType() : operationWarehousingBean.getType(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("危废特性", jointQueryBean != null ? jointQueryBean.getWasteCharacter() : operationWarehousingBean.getCharacter(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("处置方式", jointQueryBean != null ? jointQueryBean.getWasteDisposal() : operationWarehousingBean.getDisposalMajor(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("主要危险成分", jointQueryBean != null ? jointQueryBean.getWasteComponent() : operationWarehousingBean.getComponent(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("废物形态", jointQueryBean != null ? jointQueryBean.getWasteShapeCh() : operationWarehousingBean.getShapeCh(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("禁忌与应急措施", jointQueryBean != null ? jointQueryBean.getTabooAndEmergency() : operationWarehousingBean.getCareful(), 5, false, false));
        infoItemBeans.add(new InfoItemBean("处置方式小类", jointQueryBean != null ? jointQueryBean.getWasteDisposalDetail() : operationWarehousingBean.getDisposalSmall(), 5, false, false));
        //运输信息
        infoItemBeans.add(new InfoItemBean("危废运输信息", "", 6));
        // String concatenation turns the bill's transfer number into text, e.g. 12.5 becomes
        // "12.5"; this row also carries the amount type from OverUtil.
        infoItemBeans.add(new InfoItemBean("计划转移重量", jointQueryBean != null ? "" + jointQueryBean.getTransferNumber() : mAdapter.getContents("计划转移重量"), 5, OverUtil.getAmountType(), jointQueryBean == null, jointQueryBean == null));
        infoItemBeans.add(new InfoItemBean("发运人", jointQueryBean != null ? jointQueryBean.getApplyName() : mAdapter.getContents("发运人"), 5, jointQueryBean == null, jointQueryBean == null));
        infoItemBeans.add(new InfoItemBean("送达地点", jointQueryBean != null ? jointQueryBean.getServicePlace() : mAdapter.getContents("送达地点"), 5, jointQueryBean == null, jointQueryBean == null));
        infoItemBeans.add(new InfoItemBean("外运目的", jointQueryBean != null ? jointQueryBean.getTransferReason() : mAdapter.getContents("外运目的"), 5, jointQueryBean == null, jointQueryBean == null));
        infoItemBeans.add(new InfoItemBean("危废单位", jointQueryBean != null ? jointQueryBean.getWasteUnitCh() : mAdapter.getContents("危废单位"), 4, jointQueryBean == null, jointQueryBean == null));
        infoItemBeans.add(new InfoItemBean("包装方式", jointQueryBean != null ? jointQueryBean.getPackageTypeCh() : mAdapter.getContents("包装方式"), 4, jointQueryBean == null, jointQueryBean == null));
        infoItemBeans.add(new InfoItemBean("计划转移时间", jointQueryBean != null ?  jointQueryBean.getTransferTime() : mAdapter.getContents("计划转移时间"), 4, jointQueryBean == null, jointQueryBean == null));
        // Unlike the other transport rows, the remark's last flag stays false even in create mode.
        infoItemBeans.add(new InfoItemBean("转移危废备注", jointQueryBean != null ?  jointQueryBean.getWasteRemark() : mAdapter.getContents("转移危废备注"), 5, jointQueryBean == null, false));

        // The row is added only for a numeric status above 3, e.g. "5" parses to 5.0 and
        // qualifies, "3" does not, and a non-numeric status is skipped before parsing.
        if(null!=jointQueryBean&&jointQueryBean.getStatus()!=null&&OverUtil.isNumeric(jointQueryBean.getStatus())&&Double.parseDouble(jointQueryBean.getStatus())>3){
            String Character= LattePreference.getCustomAppProfile("Character");
            String roleCode= LattePreference.getCustomAppProfile("roleCode");
            // The fourth argument is true only when status is exactly the string "4" and the
            // stored Character is "0" or roleCode contains "wasteCome"; a status of "4.0" passes
            // the numeric check above but fails this string comparison.
            infoItemBeans.add(new InfoItemBean("司机签名", "", 8, jointQueryBean.getStatus().equals("4")
                    && ("0".equals(Character) || roleCode.contains("wasteCome")), false, jointQueryBean.getDriverSign(), 0));
        }
        return infoItemBeans;
    }

    @Override
    public BaseProcessModel<DataBean<OperationWarehousingBean>, JointInformationContract> createModel() {
        return new JointInformationModel();
    }

    @Override
    public void onItemChildrenClick(View view, int pos, Object obj) {
        // A view without an Integer tag gets -1 so the int casts below succeed and the picker
        // opens with no preset selection; after a pick the tag holds the chosen index.
        if (!(view.getTag() instanceof Integer)) {
            view.setTag(-1);
        }
        // Row titles select the action; a null obj becomes "null" and matches no case.
        switch ("" + obj) {
            case "计划转移时间":
                OverUtil.setTime(getActivity(), (TextView) view, "计划转移时间");
                break;
            case "危废名称":
                showPickerView(getActivity(), (int) view.getTag(), getName(), (TextView) view, "危废名称选择");
                break;
            case "危废代码":
                showPickerView(getActivity(), (int) view.getTag(), getCode(), (TextView) view, "危废代码选择");
                break;
            case "危废单位":
                // The first tap fetches the dictionary and opens the picker from the callback;
                // later taps reuse the cached list.
                if(null==unitType||unitType.size()<=0){
                    getDictionaryVehicles("unitType", (TextView) view,"危废单位选择");
                }else {
                    showPickerView(getActivity(), -1, getDictionaryName("unitType"), (TextView) view, "危废单位选择");
                }
                break;
            case "包装方式":
                if(null==packingType||packingType.size()<=0){
                    getDictionaryVehicles("packingType", (TextView) view,"包装方式选择");
                }else {
                    showPickerView(getActivity(), -1, getDictionaryName("packingType"), (TextView) view, "包装方式选择");
                }
                break;
        }
    }

    /**
     * Names in record order, so a picker index is also an index into mDate.getData(), which the
     * selection handler relies on.
     */
    private List<String> getName() {
        List<String> mlist = new ArrayList<>();
        if (mDate.getData() != null && mDate.getData().size() > 0) {
            for (int i = 0; i < mDate.getData().size(); i++) {
                mlist.add(mDate.getData().get(i).getName());
            }
        }
        return mlist;
    }

    /**
     * Codes in the same order as getName, so choosing by code or by name selects the same record
     * index.
     */
    private List<String> getCode() {
        List<String> mlist = new ArrayList<>();
        if (mDate.getData() != null && mDate.getData().size() > 0) {
            for (int i = 0; i < mDate.getData().size(); i++) {
                mlist.add(mDate.getData().get(i).getCode());
            }
        }
        return mlist;
    }

    /**
     * Builds a single-column dialog picker preselected at options; on selection it writes the text
     * and index into textView, and for the name and code pickers rebuilds the whole form from the
     * chosen record.
     */
    private void showPickerView(final Context context, final int options, final List<String> options1Items, final TextView textView, final String title) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty list leaves the field untouched.
                if (options1Items == null || options1Items.size() == 0) {
                    return;
                }
                String tx = options1Items.get(options1);
                // Re-choosing the index already stored in the tag does nothing; callers passing -1
                // always proceed.
                if (options == options1) {
                    return;//是否同一个
                }
                textView.setTag(options1);
                textView.setText(tx);

                if ("危废名称选择".equals(title) || "危废代码选择".equals(title)) {
                    // Reloads every row from the chosen record, making it the new warehousingBean
                    // used by adopt.
                    mAdapter.setDate(getDateList(mDate.getData().get(options1)));
                }
            }
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubCalSize(25)
                .setTitleSize(30)
                .setContentTextSize(25)
                .isDialog(true)
                .setSelectOptions(options)
                .build();
        pvOptions.setPicker(options1Items);
        // The context is cast to Activity here, so callers must pass an Activity.
        OverUtil.setWindowSize((Activity) context, pvOptions.getDialog());
        pvOptions.show(textView);
    }






    /**
     * Shows a loading dialog, fetches the dictionary of the given type, caches it in the matching
     * field, then opens the picker on view with title.
     */
    private void getDictionaryVehicles(final String type, final View view, final String title) {
        showLoadingDialog(getContext());
        NextObservable.getDictionary(type, new Observer<BaseEntrie<BaseEntries<DictionaryPicker>>>() {
            @Override
            public void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<BaseEntries<DictionaryPicker>> baseEntrie) {
                hideLoadingDialog();
                // A response that is not ok leaves the cache unchanged and only shows the server
                // message, so the next tap fetches again.
                if (baseEntrie.isOk()) {
                    BaseEntries<DictionaryPicker> data ;
                    switch (type){
                        case "unitType":
                            data= baseEntrie.getData(new TypeToken<BaseEntries<DictionaryPicker>>() {
                            }.getType(), true);
                            unitType=data.getData();

                            // With a null view the list is only cached and no picker opens.
                            if(null!=view){
                                showPickerView(getContext(), -1, getDictionaryName(type), (TextView) view,title);
                            }
                            break;
                        case "packingType":
                            data= baseEntrie.getData(new TypeToken<BaseEntries<DictionaryPicker>>() {
                            }.getType(), true);
                            packingType=data.getData();
                            if(null!=view){
                                showPickerView(getContext(), -1, getDictionaryName(type), (TextView) view,title);
                            }
                            break;
                    }
                } else {
                    ToastUtils.showShort(baseEntrie.getMsg());
                }
            }
        });
    }

    /**
     * Picker labels in dictionary order; an unknown type or an empty cache gives an empty list.
     */
    private List<String> getDictionaryName(String type) {
        List<String> options2Items=new ArrayList<>();
        switch (type){
            case "unitType":
                if(null!=unitType&&unitType.size()>0){
                    for(int i=0;i<unitType.size();i++){
                        options2Items.add(unitType.get(i).getPickerViewText());
                    }
                }
                break;
            case "packingType":
                if(null!=packingType&&packingType.size()>0){
                    for(int i=0;i<packingType.size();i++){
                        options2Items.add(packingType.get(i).getPickerViewText());
                    }
                }
                break;
        }
        return options2Items;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10485, OK status and an intent are handled; the "path"
        // extra is the signature file to upload.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 10485) {
            savePath = data.getStringExtra("path");
            putSign();
        }
    }

    /**
     * 上传签名
     */
    private void putSign() {
        // First step of signing: uploads the file, then sends the returned string as driverSign
        // together with the bill id to putSignUrl.
        showLoadingDialog(getContext());
        NextObservable.doUpSignature("/api-web/attachment/20", savePath, new Observer<BaseEntrie<String>>() {
            @Override
            public void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<String> baseEntrie) {
                hideLoadingDialog();
                if (baseEntrie.isOk()) {
                    String s = baseEntrie.getData(String.class,true);
                    HashMap<String, Object> paramMap = new HashMap<>();
                    paramMap.put("driverSign",s);
                    // Needs jointQueryBean; the signature row only exists for a passed-in bill, so
                    // it is set whenever this is reached from that row.
                    paramMap.put("id",jointQueryBean.getId());
                    putSignUrl(paramMap);
                } else {
                    hideLoadingDialog();
                    ToastUtils.showShort(baseEntrie.getMessage());
                }
            }
        });
    }

    /**
     * 提交签名
     * @param paramMap
     */
    private void putSignUrl(HashMap<String, Object> paramMap) {
        // Second step: updates the bill with the signature, then patches the matching row locally
        // instead of rebuilding the list.
        showLoadingDialog(getContext());
        NextObservable.submissionBody("/api-web/wasteBillAll/update", paramMap, new Observer<BaseEntrie<Object>>() {
            @Override
            public void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void onNext(BaseEntrie<Object> baseEntrie) {
                hideLoadingDialog();
                if (baseEntrie.isOk()) {
                    ToastUtils.showShort("签名成功!");
                    // Committed before the loop so other rows keep their current state when the
                    // signature row is redrawn.
                    mAdapter.setViewDate();
                    for (int i = 0; i < mAdapter.getDate().size(); i++) {
                        // Every row titled "司机签名" receives the new signature and only those
                        // positions are refreshed.
                        if (mAdapter.getDate().get(i).getTitle().equals("司机签名")) {
                            mAdapter.getDate().get(i).setOption(paramMap.get("driverSign"));
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.showShort(baseEntrie.getMessage());
                }
            }
        });
    }

    @Override
    protected String getUrl() {
        // Endpoint used by initView to load waste records in create mode.
        return "/api-web/waste/query";
    }
}
